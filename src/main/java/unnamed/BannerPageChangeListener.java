/*
 * A page-change listener for the property-details banner that rewrites the counter text from the
 * presenter's banner list.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;

/**
 * Shows "n/N" for the banner page selected.
 */
public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DetailsLoupanActivity activity;
    public final TextView indicator;

    public BannerPageChangeListener(DetailsLoupanActivity activity, TextView indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the first of five images shows 1/5; the total is read again
        // on every change.
        indicator.setText((position + 1) + "/" + activity.mPresenter.getBannerImages().size());
    }
}
