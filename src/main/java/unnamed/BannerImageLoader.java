/*
 * A banner image loader that unwraps either banner bean to its image and loads it with Glide, tied
 * to the fragment or activity given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.velvenix.trip.model.baen.HomeBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages of the home tab (HomeBean.BannerBean) and of a property's details
 * (LoupanDetailsBean.Banner.BannerItem); loads follow the host's lifecycle.
 */
public class BannerImageLoader extends ImageLoader {
    public final transient RequestManager glide;

    public BannerImageLoader(Fragment fragment) {
        // Glide.with on the fragment makes its loads stop and clear along with the fragment's
        // lifecycle.
        glide = Glide.with(fragment);
    }

    public BannerImageLoader(Activity activity) {
        glide = Glide.with(activity);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof HomeBean.BannerBean) {
            path = ((HomeBean.BannerBean) path).getImage();
        } else if (path instanceof LoupanDetailsBean.Banner.BannerItem) {
            path = ((LoupanDetailsBean.Banner.BannerItem) path).getBigPic();
        }
        // Any other path object, such as a plain URL string, goes to Glide unchanged.
        glide.load(path).into(imageView);
    }
}
