/*
 * Ties a headline list screen to its presenter. The presenter reads the category's type id from
 * the view and pages through refresh and loadMore. It reports back through setData, the two finish
 * calls, or showNoMoreData.
 */
package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;

import java.util.List;

/**
 * One headline list page, paged with pull to refresh and load more.
 */
public interface HousingHeadlinesContract {

    interface View extends BaseView {
        /**
         * The server's typeid of this page's category (news/index typeid).
         */
        int getTypeId();

        void setData(List<HousingHeadlinesListBean.ListBean> list);

        void finishRefresh();

        void finishLoadMore();

        /**
         * An empty page came back: the list has reached its end.
         */
        void showNoMoreData();
    }

    interface Presenter {
        void refresh();

        void loadMore();
    }
}
