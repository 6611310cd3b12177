/*
 * The view contract for the property details screen. The presenter reads the property id from the
 * view and pushes each loaded section with one call: the header fields, layouts, news, similar
 * properties and map position. It also sets the favourite state.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.velvenix.trip.model.baen.LoupanDetailsBean;

import java.util.List;

/**
 * 楼盘详情
 */
public interface LoupanDetailsContract {

    interface DetailsView extends BaseView {
        String getDetailsId();

        /**
         * All values are plain strings in a fixed order. The presenter passes them straight from
         * the detail bean, so swapping two arguments would mislabel fields without any error.
         */
        void showDetails(List<LoupanDetailsBean.Banner.BannerItem> bannerBeans, String detailsName,
                         String status, String projectType, String averagePrice, String startPrice,
                         String openingDate, String houseType, String address, String salesAddress,
                         String developers, String moreProjectType, String area, String deliveryDate,
                         String greeningRate, String totalHouseholds, String propertyCompany,
                         String traffic, String fitment, String constructionArea, String propertyFee,
                         String plotRatio, String parkingSpacesNumber);

        void showHouseTypeList(List<LoupanDetailsBean.LayoutItem> layoutItems);

        void showNewsList(List<LoupanDetailsBean.NewsBean> newsBeans);

        void showRecommendList(List<LoupanDetailsBean.HouseSummary> houseSummaries);

        void showMapLocation(String title, String address, LatLng latLng);

        /**
         * true when the server reports a status of 1.
         */
        void setAttentionState(boolean attentioned);
    }
}
