/*
 * The home view receives each module's items through a method of its own, so one index response
 * can be split across the banner, menu, notice, project, city and news sections.
 */
package unnamed;

import com.velvenix.trip.model.baen.HomeBean;

import java.util.List;

/**
 * 首页
 */
public interface HomeContract {

    interface View extends BaseView {
        void showBanners(List<HomeBean.BannerBean> items);

        void showMenuList(List<HomeBean.ListBean> items);

        void showNotices(List<String> items);

        void showLoupans(List<HomeBean.LoupanBean> items);

        void showCities(List<HomeBean.CityBean> items);

        void showNews(List<HomeBean.NewsBean> items);
    }
}
