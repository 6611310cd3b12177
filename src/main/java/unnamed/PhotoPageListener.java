/*
 * Updates PhotoViewActivity when the pager selects a page. If the activity has house titles, it
 * refreshes the title, then the count and the house title for the new position; otherwise it does
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.trip.ui.view.gank.activity.PhotoViewActivity;

public class PhotoPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final PhotoViewActivity activity;

    public PhotoPageListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (!CollectionUtils.isNotEmpty(PhotoViewActivity.getHouseTitles(activity))) {
            return;
        }
        PhotoViewActivity.refreshTitle(activity);
        PhotoViewActivity.refreshCount(activity, position);
        PhotoViewActivity.refreshHouseTitle(activity, position);
    }
}
