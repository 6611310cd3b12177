/*
 * Fetches one property's details and spreads them across the view's sections. The last loaded bean
 * is kept in details, and the getters below derive the photo lists, phone and city from it. Until
 * the first load succeeds, those getters return empty lists or null. The favourite state is
 * fetched only when the user is logged in, and after each toggle it is drawn again from the
 * server's answer.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.AttentionBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads xf/api for the view's id and keeps the bean for the photo lists, phone and city; the
 * favourite state comes from public/isFavorites and is toggled by public/Favorites.
 */
public class LoupanDetailsPresenter extends BasePresenter<LoupanDetailsContract.DetailsView> {
    public final DataManager dataManager;
    /**
     * Null until loadDetails gets a response; each later load replaces it completely.
     */
    public LoupanDetailsBean details;

    public LoupanDetailsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadDetails() {
        addDisposable(dataManager.getLoupanInfo(view.getDetailsId())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<LoupanDetailsBean>(view) {
                    @Override
                    public void onNext(LoupanDetailsBean bean) {
                        // The bean is stored before rendering, so getters used by the view's
                        // callbacks already see the new bean.
                        details = bean;
                        showDetails(bean);
                    }
                }));
    }

    private void showDetails(LoupanDetailsBean bean) {
        LoupanDetailsBean.LoupanDetail d = bean.getDetail();
        // A null or "0" start price shows nothing. Otherwise a value such as "12000" is formatted
        // through str_start_price, using the app-wide context from ResUtils rather than the view.
        String startPrice = d.getStartPrice() == null || "0".equals(d.getStartPrice()) ? ""
                : ResUtils.context.getString(R.string.str_start_price, d.getStartPrice());
        // A null average price is sent as "0", the same not-set value the list rows use. The map
        // position string is passed as the displayed address.
        view.showDetails(bean.getBanner().getList(), d.getTitle(), d.getSaleStatus(), d.getCategoryName(),
                d.getPrice() == null ? "0" : d.getPrice(), startPrice, d.getOpeningDate(), d.getLayout(),
                d.getMapPosition(), d.getSalesAddress(), d.getDeveloper(), d.getBuildingType(), d.getSiteArea(),
                d.getMoveInTime(), d.getGreenRatio(), d.getHouseholdCount(), d.getPropertyManagement(),
                d.getTrafficInfo(), d.getDecoration(), d.getBuildingArea(), d.getPropertyFee(), d.getPlotRatio(),
                d.getParkingSpaces());
        view.showHouseTypeList(bean.getHx());
        // The point is built from the detail's latitude and longitude; the title and map position
        // string go with it.
        view.showMapLocation(d.getTitle(), d.getMapPosition(), new LatLng(d.getLatitude(), d.getLongitude()));
        view.showNewsList(bean.getNews());
        view.showRecommendList(bean.getLike());
    }

    /**
     * Logged out the state is left as it is.
     */
    public void checkAttention() {
        if (!ApiClient.isLoggedIn()) return;
        addDisposable(dataManager.isAttention(ApiClient.getToken(), view.getDetailsId())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<AttentionBean>(view) {
                    @Override
                    public void onNext(AttentionBean bean) {
                        // A status of 1 means favourited; any other value shows the property as
                        // not favourited.
                        view.setAttentionState(bean.getStatus() == 1);
                    }
                }));
    }

    public void toggleAttention() {
        addDisposable(dataManager.addAttention(ApiClient.getToken(), view.getDetailsId())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<AttentionBean>(view) {
                    @Override
                    public void onNext(AttentionBean bean) {
                        // The view shows the status the server returns, not an assumed flip, along
                        // with the server's message.
                        view.setAttentionState(bean.getStatus() == 1);
                        view.showMessage(bean.getInfo());
                    }
                }));
    }

    public List<String> getBannerImages() {
        List<String> list = new ArrayList<>();
        // Big picture URLs in server order, so index i here matches index i of getBannerTitles.
        if (details != null) for (LoupanDetailsBean.Banner.BannerItem item : details.getBanner().getList()) list.add(item.getBigPic());
        return list;
    }

    public List<String> getBannerTitles() {
        List<String> list = new ArrayList<>();
        if (details != null) for (LoupanDetailsBean.Banner.BannerItem item : details.getBanner().getList()) list.add(item.getTitle());
        return list;
    }

    public List<String> getHouseTypeImages() {
        List<String> list = new ArrayList<>();
        // Big layout pictures, which line up by index with getHouseTypeTitles.
        if (details != null) for (LoupanDetailsBean.LayoutItem item : details.getHx()) list.add(item.getBigPicUrl());
        return list;
    }

    public List<String> getHouseTypeTitles() {
        List<String> list = new ArrayList<>();
        if (details != null) for (LoupanDetailsBean.LayoutItem item : details.getHx()) list.add(item.getFullTitle());
        return list;
    }

    public String getPhone() {
        // Null before the first successful load, so callers must check it before dialling.
        return details == null ? null : details.getDetail().getPhone();
    }

    /**
     * The property's city: what the report form's city wheel selects by (passed as its "city").
     */
    public String getCity() {
        // Null before the first successful load.
        return details == null ? null : details.getDetail().city;
    }
}
