/*
 * ViewPager adapter over a list of prebuilt views. Each page object is the view itself: it is
 * added to the container when the pager instantiates the position and removed when the pager
 * destroys it, so isViewFromObject is a plain identity check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per view of the list given to setViews.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final List<View> views = new ArrayList<>();

    public void setViews(List<View> list) {
        // Copies the elements into its own list, so later changes to the caller's list are not
        // seen until the next setViews.
        views.clear();
        views.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
