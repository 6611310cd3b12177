/*
 * loadData subscribes a HomeSubscriber. It reaches back through the static accessors for the
 * banner list and for the view of each module. Each call to loadData starts another request and
 * adds its disposable.
 */
package unnamed;

import com.velvenix.trip.model.baen.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: one Index/index request fills every module. The banners are kept, since a tap
 * on slide i opens getBanners().get(i).
 */
public class HomePresenter extends BasePresenter<HomeContract.View> {
    public final DataManager dataManager;
    /**
     * HomeSubscriber fills this list through getBannerList, and getBanners returns this same list,
     * not a copy.
     */
    public final List<HomeBean.BannerBean> banners = new ArrayList<>();

    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadData() {
        addDisposable(dataManager.getHomeData()
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new HomeSubscriber(this, view)));
    }

    public List<HomeBean.BannerBean> getBanners() {
        return banners;
    }

    // HomeSubscriber's accessors: the banner list and the view of each module.

    public static List<HomeBean.BannerBean> getBannerList(HomePresenter p) {
        return p.banners;
    }

    /**
     * All six view accessors return the same view and differ only in name.
     */
    public static HomeContract.View getBannerView(HomePresenter p) {
        return p.view;
    }

    public static HomeContract.View getListView(HomePresenter p) {
        return p.view;
    }

    public static HomeContract.View getNoticeView(HomePresenter p) {
        return p.view;
    }

    public static HomeContract.View getLoupanView(HomePresenter p) {
        return p.view;
    }

    public static HomeContract.View getCityView(HomePresenter p) {
        return p.view;
    }

    public static HomeContract.View getNewsView(HomePresenter p) {
        return p.view;
    }
}
