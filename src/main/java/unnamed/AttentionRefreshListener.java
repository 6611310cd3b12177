/*
 * Forwards the refresh layout's two gestures to the favourites screen's presenter, which must
 * already be set on the activity when either gesture fires.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.trip.ui.view.user_center.activity.AttentionListActivity;

/**
 * Pull to refresh reloads the first page; load more asks for the next one.
 */
public class AttentionRefreshListener implements OnRefreshLoadMoreListener {
    public final AttentionListActivity activity;

    public AttentionRefreshListener(AttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter works out the page number itself from its last successful load.
        activity.presenter.loadMore();
    }
}
