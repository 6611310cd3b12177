package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.trip.ui.view.gank.activity.PhotoViewActivity;

public class PhotoPageListener extends ViewPager.j {

    public final PhotoViewActivity activity;

    public PhotoPageListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // With no photo URLs there is nothing to title or count, so all refreshes are skipped.
        if (!CollectionUtils.isNotEmpty(activity.getPhotoUrls())) {
            return;
        }
        // The title refreshes first, then the count and house title for the selected position.
        activity.refreshTitle();
        activity.refreshCount(position);
        activity.refreshHouseTitle(position);
    }
}
