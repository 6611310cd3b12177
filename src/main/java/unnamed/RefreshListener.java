/*
 * Connects SmartRefreshLayout's refresh and load-more callbacks to the property filter list's
 * presenter. It reaches the presenter through the fragment's presenter field, which must be set
 * before the first gesture. The layout argument is unused.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;

/**
 * Pull down reloads page 1 of the list; pull up asks for the next page.
 */
public class RefreshListener implements OnRefreshLoadMoreListener {
    public final FiltrateLoupanListFragment fragment;

    public RefreshListener(FiltrateLoupanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.loadNextPage();
    }
}
