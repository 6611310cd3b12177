/*
 * Bridges SmartRefreshLayout's pull gestures to the headline fragment's presenter by reading the
 * fragment's presenter field on every gesture, so that field must be set before the layout can
 * fire. Both callbacks ignore the layout argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.trip.ui.view.headline.HousingHeadlinesListFragment;

/**
 * Pull down reloads page 1 of the headlines; pull up loads the next page.
 */
public class NewsRefreshListener implements OnRefreshLoadMoreListener {
    public final HousingHeadlinesListFragment fragment;

    public NewsRefreshListener(HousingHeadlinesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.loadMore();
    }
}
