/*
 * Fetches the customer status types, asks the view for one list fragment per type, and keeps those
 * fragments so later searches can be routed by tab index. loadTabs must have delivered before
 * isCached or load is called, because both index into the fragment list it fills.
 */
package unnamed;

import com.velvenix.trip.model.baen.MyCustomerTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * My customers: the status tabs from custom/indexType; a search goes to one tab's fragment.
 */
public class MyCustomerPresenter extends BasePresenter<TabContract.View> {
    public final DataManager dataManager;
    public final List<BaseMvpListFragment> fragments = new ArrayList<>();

    public MyCustomerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadTabs() {
        addDisposable(dataManager.getMyCustomerTypes().compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<MyCustomerTypeBean>(view) {
                    @Override
                    public void onNext(MyCustomerTypeBean bean) {
                        List<String> titles = new ArrayList<>();
                        // Cleared before refilling so a repeated load does not keep pages from the
                        // previous response; this same list object is then passed to showTabPages.
                        fragments.clear();
                        for (MyCustomerTypeBean.ListBean type : bean.getList()) {
                            titles.add(type.getName());
                            fragments.add(view.createFragment(type.getStatus()));
                        }
                        view.showTabPages(titles, fragments);
                        view.showTabs(titles.size());
                    }
                }));
    }

    /** Whether tab index already shows keyword. */
    public boolean isCached(int index, String keyword) {
        return fragments.get(index).matchesKeyword(keyword);
    }

    public void load(int index, String keyword) {
        // Hands the keyword straight to that tab's fragment; the presenter makes no request
        // itself, and index must be below the tab count from the last load.
        fragments.get(index).search(keyword);
    }
}
