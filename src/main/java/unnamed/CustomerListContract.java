/*
 * Describes the view side of one customer tab. On each request the presenter reads the status type
 * and search keyword from it, then drives its list and its refresh and load-more indicators.
 */
package unnamed;

import com.velvenix.trip.model.baen.MyCustomerListBean;

import java.util.List;

/**
 * One status tab of my customers.
 */
public interface CustomerListContract {

    interface View extends BaseView {
        int getType();

        String getKeyword();

        void showCustomers(List<MyCustomerListBean.ItemsBean> data);

        void finishRefresh();

        void finishLoadMore();

        void setNoMoreData();
    }
}
