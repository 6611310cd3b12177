/*
 * Loads the cities with their properties and keeps them in cities, so a city's list can later be
 * fetched by index. loadData decides which city and property to preselect from values the view
 * already holds. submitReport reads every field from the view and posts the form. Both requests
 * run off the main thread and deliver on it.
 */
package unnamed;

import com.velvenix.trip.model.baen.ReportedLoupanListBean;
import com.velvenix.trip.model.baen.StatusInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report a customer: cities and their properties from xf/newLplist, the report to custom/addCustom.
 */
public class ReportedToCustomerPresenter extends BasePresenter<ReportedToCustomerContract.IView> {
    public final DataManager dataManager;
    /**
     * Replaced on each load; getLoupanList reads it, so indexes only make sense against the latest
     * response.
     */
    public List<ReportedLoupanListBean.ListBean> cities = new ArrayList<>();

    public ReportedToCustomerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Fills both wheels; the view's city and property (details id), when listed, are preselected.
     */
    public void loadData() {
        addDisposable(dataManager.getReportedLoupanList().compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<ReportedLoupanListBean>(view) {
                    @Override
                    public void onNext(ReportedLoupanListBean bean) {
                        cities = bean.getList() != null ? bean.getList() : new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        // Defaults are the first city and no property until a match is found.
                        int cityIndex = 0;
                        int loupanIndex = -1;
                        for (int i = 0; i < cities.size(); i++) {
                            names.add(cities.get(i).getCity());
                            // The city name counts only while no property has matched, so a
                            // property id match decides the city. Example: the view's city is B
                            // and its property id sits at index 1 of city C; the result is C's
                            // index with loupanIndex 1.
                            if (loupanIndex < 0 && cities.get(i).getCity().equals(view.getCity())) cityIndex = i;
                            List<ReportedLoupanListBean.ListBean.LoupanBean> loupans = getLoupanList(i);
                            for (int j = 0; j < loupans.size(); j++) {
                                // Ids are compared as strings; if several match, the last one
                                // scanned wins.
                                if (loupans.get(j).getId().equals(view.getDetailsId())) {
                                    cityIndex = i;
                                    loupanIndex = j;
                                }
                            }
                        }
                        view.showCityList(names, cityIndex);
                        // With no property match the wheel starts on index 0, but nothing is
                        // reported as selected.
                        view.showLoupanList(getLoupanList(cityIndex), Math.max(loupanIndex, 0));
                        if (loupanIndex >= 0) {
                            view.showSelected(names.get(cityIndex), getLoupanList(cityIndex).get(loupanIndex).getTitle());
                        }
                    }
                }));
    }

    public List<ReportedLoupanListBean.ListBean.LoupanBean> getLoupanList(int cityIndex) {
        List<ReportedLoupanListBean.ListBean.LoupanBean> loupans =
                cityIndex < cities.size() ? cities.get(cityIndex).getLoupan() : null;
        return loupans != null ? loupans : new ArrayList<>();
    }

    /**
     * Posts the form with the agent's token; on success shows my customers and closes the form.
     */
    public void submitReport() {
        Map<String, Object> map = new HashMap<>();
        // A missing token, city, property id or property name is sent as an empty string rather
        // than left out.
        map.put("token", orEmpty(ApiClient.getToken()));
        map.put("name", view.getCustomerName());
        map.put("sex", view.getGender());
        map.put("phone", view.getCustomerPhone());
        map.put("city", orEmpty(view.getCity()));
        map.put("lp_id", orEmpty(view.getDetailsId()));
        map.put("lp_name", orEmpty(view.getBusinessStyle()));
        map.put("remark", view.getRemark());
        addDisposable(dataManager.addCustomer(map).compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<StatusInfoBean>(view) {
                    @Override
                    public void onNext(StatusInfoBean bean) {
                        view.showMessage(bean.getInfo());
                        // Only status 1 switches to my customers and closes the page; any other
                        // status leaves the form open with the message shown.
                        if (bean.getStatus() == 1) {
                            view.toMyCustomer();
                            view.close();
                        }
                    }
                }));
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
