/*
 * Receives one HomeBean from an observable stream and fans its sections out to the home screen's
 * views held by the presenter. Banners are appended to the presenter's banner list and the whole
 * list is shown, while menu, notice, loupan, city and news data go straight to their views.
 */
package unnamed;

import com.velvenix.trip.model.baen.HomeBean;

public class HomeSubscriber extends BaseObserver<HomeBean> {
    public final HomePresenter presenter;

    public HomeSubscriber(HomePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HomeBean homeBean) {
        //添加Banner数据
        HomePresenter.getBannerList(presenter).addAll(homeBean.getBanner());
        // The list is not cleared in this method, so a second result shows old and new banners
        // together.
        HomePresenter.getBannerView(presenter).showBanners(HomePresenter.getBannerList(presenter));
        HomePresenter.getListView(presenter).showMenuList(homeBean.getList());
        //添加公告数据
        HomePresenter.getNoticeView(presenter).showNotices(homeBean.getGongao());
        //添加楼盘数据
        HomePresenter.getLoupanView(presenter).showLoupans(homeBean.getLoupan());
        //添加城市数据
        HomePresenter.getCityView(presenter).showCities(homeBean.getCity());
        //添加新闻数据
        HomePresenter.getNewsView(presenter).showNews(homeBean.getNews());
    }

}
