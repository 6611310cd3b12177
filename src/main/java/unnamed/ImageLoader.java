/*
 * One static helper that passes any source Glide accepts to Glide and binds the result to an
 * ImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a URL or a resource id into an ImageView.
 */
public class ImageLoader {
    public static void loadImage(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }
}
