/*
 * Presenter for a paged list of items with filter tabs. refresh and loadNextPage set the page and
 * call loadHouses. loadHouses rebuilds the shared params map from the view's current filters and
 * subscribes a HousesSubscriber to the repository's list request. loadFilters subscribes a
 * FiltersSubscriber to the filter request in the same way. The filter option lists, tab labels,
 * filter keys and each tab's default and selected values are kept in fields that the getters
 * return directly.
 */
package unnamed;

import android.text.TextUtils;

import com.velvenix.trip.model.baen.LoupanListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.Observable;

public class LoupanListPresenter extends BasePresenter<LoupanListContract.View>
        implements LoupanListContract.Presenter {
    public DataManager repository;
    public Map<String, Object> params;

    public List<LoupanListBean.ListBean> houses;
    public List<Map<String, String>> areaItems;
    public List<Map<String, String>> priceItems;
    public List<Map<String, String>> orderItems;
    public List<LinkedHashMap<String, String>> moreItems;
    public List<Map<String, String>> xszItems;
    public List<String> labels;
    public List<String> filterKeys;
    public List<String> defaultValues;
    public List<String> selectedValues;
    public int nextIndex;
    public int page;
    public boolean refreshing;

    @Inject
    public LoupanListPresenter(DataManager repository) {
        this.repository = repository;
        params = new HashMap<>();
        houses = new ArrayList<>();
        defaultValues = new ArrayList<>();
        selectedValues = new ArrayList<>();

        areaItems = new ArrayList<>();
        priceItems = new ArrayList<>();
        orderItems = new ArrayList<>();
        xszItems = new ArrayList<>();
        labels = new ArrayList<>();
        filterKeys = new ArrayList<>();
        moreItems = new ArrayList<>();
    }

    @Override
    public void refresh() {
        refreshing = true;
        // A refresh always starts again from page 1. loadNextPage adds one to the current page, so
        // a refresh followed by two next loads requests page 3.
        page = 1;
        loadHouses();
    }

    @Override
    public void loadNextPage() {
        refreshing = false;
        page++;
        loadHouses();
    }

    private void loadHouses() {
        // params is reused for every request, so it is emptied first. Otherwise keys from the
        // previous request would remain, such as an order that is now blank.
        if (params.size() > 0) {
            params.clear();
        }
        // A blank area, xszt, price or keyword is sent as an empty string, while a blank order is
        // left out of the request.
        params.put("area", TextUtils.isEmpty(view.getArea()) ? "" : view.getArea());
        if (!TextUtils.isEmpty(view.getOrder()))
            params.put("order", view.getOrder());
        params.put("xszt", TextUtils.isEmpty(view.getXszt()) ? "" : view.getXszt());
        params.put("price", TextUtils.isEmpty(view.getPrice()) ? "" : view.getPrice());
        params.put("keyword", TextUtils.isEmpty(view.getKeyword()) ? "" : view.getKeyword());

        String[] values = view.getFilterValues();
        if (values != null && values.length > 0) {
            // Value i is sent under filterKeys.get(i), so filterKeys must hold at least as many
            // entries as the view returns values.
            for (int i = 0; i < values.length; i++) {
                params.put(filterKeys.get(i), values[i]);
            }
        }

        params.put("page", page);
        addSubscription(repository.getLoupanList(params)
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new HousesSubscriber(this, view)));
    }

    @Override
    public void loadFilters() {
        addSubscription(repository.getFiltrateLoupanList()
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new FiltersSubscriber(this, view)));
    }

    @Override
    public List<Map<String, String>> getAreaItems() {
        return areaItems;
    }

    @Override
    public List<Map<String, String>> getOrderItems() {
        return orderItems;
    }

    @Override
    public List<Map<String, String>> getPriceItems() {
        return priceItems;
    }

    @Override
    public List<LinkedHashMap<String, String>> getMoreItems() {
        return moreItems;
    }

    @Override
    public List<Map<String, String>> getXszItems() {
        return xszItems;
    }

    @Override
    public List<String> getLabels() {
        return labels;
    }

    @Override
    public void resetSelection() {
        // Calls updateTab(false, i) for each index that has a selected-value slot.
        for (int i = 0; i < selectedValues.size(); i++) {
            view.updateTab(false , i);
        }
    }

    @Override
    public String getSelectedValue(int index) {
        return selectedValues.get(index);
    }

    @Override
    public void setSelectedValue(int index, String value) {
        // An index out of range is ignored without notice. The literal 不限 stores that tab's
        // default value in place of itself.
        if (index > selectedValues.size() - 1 || index < 0)
            return;
        if (value.equals("不限"))
            selectedValues.set(index, defaultValues.get(index));
        else
            selectedValues.set(index, value);
    }

    void loadLabels(List<String> tabLabels) {
        // Adds one tab per label and numbers the tabs from nextIndex, which keeps counting across
        // calls. A first call with three labels adds tabs 0 to 2, and a second call with two
        // labels adds tabs 3 and 4.
        addSubscription(Observable.fromIterable(tabLabels)
                .subscribe(label -> {
                    view.addTab(nextIndex);
                    nextIndex++;
                }));
    }

}
