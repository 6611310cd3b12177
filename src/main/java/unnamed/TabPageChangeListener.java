/*
 * When the pager selects a tab, reads the customer screen's current search text and asks its
 * presenter to load that tab with it.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;

/**
 * A newly selected customer tab takes the keyword shown in the search bar.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MyCustomerActivity activity;

    public TabPageChangeListener(MyCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        String keyword = String.valueOf(activity.mSearchView.getQuery());
        // Skipped when isCached reports this position and keyword as held, so revisiting such a
        // tab issues no request.
        if (!activity.mPresenter.isCached(position, keyword)) {
            activity.mPresenter.load(position, keyword);
        }
    }
}
