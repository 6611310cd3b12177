/*
 * Requests the headline categories on the io thread. On the main thread it turns each category
 * into a tab title plus a list page built by the view, then shows them and sets the tab count.
 * Titles and pages are filled in the same loop, so index i of one always matches index i of the
 * other.
 */
package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The headline categories from news/indexType: a title and a page (made for the category's
 * typeid) per category.
 */
public class NavHousingPresenter extends BasePresenter<NavContract.View> {
    public final DataManager dataManager;

    public NavHousingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCategories() {
        addDisposable(dataManager.getHousingHeadlinesTypes()
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<HousingHeadlinesTypeBean>(view) {
                    @Override
                    public void onNext(HousingHeadlinesTypeBean bean) {
                        // Skips the update when the view has been detached before the response
                        // arrived.
                        if (view == null) return;
                        List<String> titles = new ArrayList<>();
                        List<BaseMvpListFragment> pages = new ArrayList<>();
                        for (HousingHeadlinesTypeBean.ListBean type : bean.getList()) {
                            titles.add(type.getName());
                            pages.add(view.createFragment(type.getTypeId()));
                        }
                        view.showCategories(titles, pages);
                        view.setTabCount(titles.size());
                    }
                }));
    }
}
