/*
 * The view holds the filter tab widgets and their current values. The presenter loads the filter
 * options, keeps each tab's selected label, and reads the view's values when it requests a page.
 * Paging ends through the same three finish calls that ListDataView declares.
 */
package unnamed;

import com.velvenix.trip.model.baen.LoupanListBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The property list with its filter tabs: FiltrateLoupanListFragment (View) and
 * LoupanListPresenter (Presenter).
 */
public interface LoupanListContract {

    interface View extends BaseView {
        void showList(List<LoupanListBean.ListBean> list);

        /** Adds filter tab {@code index} (0, 1, 2… in order). */
        void addTab(int index);

        /**
         * Redraws tab index as selected or not; the indices are the same ones passed to addTab.
         */
        void updateTab(boolean isSelected, int index);

        /** Request values of tab 0 (area), tab 1 (price), tab 2 (order) and the sort button (xszt). */
        String getArea();

        String getPrice();

        String getOrder();

        String getXszt();

        String getKeyword();

        /** The "more" panel's values, one per row ("" for none), or null. */
        String[] getFilterValues();

        void finishRefresh();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();
    }

    interface Presenter {
        void refresh();

        /**
         * This plays the role of loadMore in ListPresenter under a different name.
         */
        void loadNextPage();

        void loadFilters();

        List<Map<String, String>> getAreaItems();

        List<Map<String, String>> getOrderItems();

        List<Map<String, String>> getPriceItems();

        /**
         * Each row's map is a LinkedHashMap, so its entries keep the order in which they were
         * inserted.
         */
        List<LinkedHashMap<String, String>> getMoreItems();

        List<Map<String, String>> getXszItems();

        List<String> getLabels();

        void resetSelection();

        /** The label of tab {@code index}. */
        String getSelectedValue(int index);

        /**
         * Matches getSelectedValue by tab index.
         */
        void setSelectedValue(int index, String value);
    }
}
