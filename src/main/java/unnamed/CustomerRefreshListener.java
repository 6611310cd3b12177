/*
 * Routes the refresh layout's two gestures to the fragment's presenter. The presenter must already
 * be injected into the fragment before either gesture arrives.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velvenix.trip.ui.view.home.fragment.MyCustomerListFragment;

/**
 * Pull down reloads a customer tab from page 1; pull up loads its next page.
 */
public class CustomerRefreshListener implements OnRefreshLoadMoreListener {
    public final MyCustomerListFragment fragment;

    public CustomerRefreshListener(MyCustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter advances its page and requests it. It stops the load-more indicator when
        // the response or the error comes back.
        fragment.presenter.loadMore();
    }
}
