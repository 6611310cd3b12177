/*
 * Each method returns the Observable of a single service call and does not subscribe to it. No
 * request is sent until a presenter subscribes and applies its schedulers. Calls are spread over
 * three services, and some methods reorder or rename arguments on the way through, so the
 * parameter order here does not always match the service's. Several methods here route to the same
 * service call as a neighbour.
 */
package unnamed;

import com.velvenix.trip.model.baen.AppVersionBean;
import com.velvenix.trip.model.baen.AttentionBean;
import com.velvenix.trip.model.baen.AttentionListBean;
import com.velvenix.trip.model.baen.FiltrateLoupanListBean;
import com.velvenix.trip.model.baen.HomeBean;
import com.velvenix.trip.model.baen.HousingHeadlinesListBean;
import com.velvenix.trip.model.baen.HousingHeadlinesTypeBean;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;
import com.velvenix.trip.model.baen.LoupanListBean;
import com.velvenix.trip.model.baen.MyCustomerListBean;
import com.velvenix.trip.model.baen.MyCustomerTypeBean;
import com.velvenix.trip.model.baen.ReportedLoupanListBean;
import com.velvenix.trip.model.baen.ShareBean;
import com.velvenix.trip.model.baen.StatusInfoBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The one data source of every presenter: the TripApiService calls over the Retrofit interfaces.
 */
public class DataManager implements TripApiService {
    /**
     * Handles account, project list and detail, filter, favourite, share and file-download calls.
     */
    public final ApiService api;
    /**
     * Handles the home index, customer types and list, adding customers and the list of newly
     * reported projects.
     */
    public final CustomerApi customerApi;
    /**
     * Handles headline categories and headline pages.
     */
    public final HousingNewsService newsService;

    public DataManager(ApiService api, CustomerApi customerApi, HousingNewsService newsService) {
        this.api = api;
        this.customerApi = customerApi;
        this.newsService = newsService;
    }

    @Override
    public Observable<AppVersionBean> getAppVersion() {
        return api.checkVersion();
    }

    @Override
    public Observable<LoginResponse> sendSmsCode(String phone) {
        return api.sendSms(phone);
    }

    @Override
    public Observable<LoginResponse> verifyCode(String phone) {
        // Uses the same sendSms call as sendSmsCode and passes only the phone.
        return api.sendSms(phone);
    }

    /**
     * WeChat account plus mobile and code: binds and signs in.
     */
    @Override
    public Observable<LoginResponse<LoginDataBean>> login(Map<String, String> map) {
        return api.bindAccount(map);
    }

    /**
     * Mobile and SMS code: signs in (registering a new mobile).
     */
    @Override
    public Observable<LoginResponse<LoginDataBean>> loginByCode(Map<String, String> map) {
        return api.register(map);
    }

    public Observable<LoginResponse<LoginDataBean>> loginByWechat(String openid) {
        // Passes only the openid to api.login.
        return api.login(openid);
    }

    @Override
    public Observable<LoginResponse<LoginDataBean>> loginWithToken(String token) {
        return api.getUserInfo(token);
    }

    @Override
    public Observable<LoginResponse<LoginDataBean>> refreshLogin(String rToken) {
        // Sends the given token to the same user-info call that loginWithToken uses.
        return api.getUserInfo(rToken);
    }

    public Observable<LoginResponse> logout(String token) {
        return api.logout(token);
    }

    @Override
    public Observable<HomeBean> getHomeData() {
        return customerApi.getHomeIndex();
    }

    @Override
    public Observable<HousingHeadlinesListBean> getHousingHeadlines(int typeId, int page) {
        // Passes the category id and then the page number, in that order.
        return newsService.getHousingHeadlines(typeId, page);
    }

    @Override
    public Observable<HousingHeadlinesTypeBean> getHousingHeadlinesTypes() {
        return newsService.getHousingTypes();
    }

    @Override
    public Observable<LoupanListBean> getLoupanList(Map<String, Object> map) {
        // The filter map is passed through unchanged.
        return api.getLoupanList(map);
    }

    @Override
    public Observable<ReportedLoupanListBean> getReportedLoupanList() {
        return customerApi.getNewLoupanList();
    }

    @Override
    public Observable<LoupanDetailsBean> getLoupanInfo(String loupanID) {
        return api.getLoupanDetails(loupanID);
    }

    @Override
    public Observable<FiltrateLoupanListBean> getFiltrateLoupanList() {
        return api.getFiltrateList();
    }

    /**
     * Reports a share of item id of the given model.
     */
    @Override
    public Observable<StatusInfoBean> reportShare(String model, String id) {
        return api.getShareAlter(model, id);
    }

    @Override
    public Observable<StatusInfoBean> addCustomer(Map<String, Object> map) {
        return customerApi.addCustomer(map);
    }

    @Override
    public Observable<AttentionListBean> getAttentionList(String token, int page) {
        return api.getFavoritesList(token, page);
    }

    public Observable<AttentionBean> isAttention(String token, String loupanId) {
        return api.isFavorites(token, loupanId);
    }

    /**
     * The favourites endpoint toggles: adding and cancelling are the same call.
     */
    @Override
    public Observable<AttentionBean> addAttention(String token, String loupanId) {
        return api.addFavorite(token, loupanId);
    }

    @Override
    public Observable<AttentionBean> cancelAttention(String token, String loupanId) {
        // Uses the same addFavorite call as addAttention.
        return api.addFavorite(token, loupanId);
    }

    @Override
    public Observable<ShareBean> getShareInfo(String token, String loupanId, String type) {
        // The service takes type before loupanId, the reverse of this method's parameter order.
        return api.getShare(token, type, loupanId);
    }

    @Override
    public Observable<MyCustomerTypeBean> getMyCustomerTypes() {
        return customerApi.getCustomerTypes();
    }

    @Override
    public Observable<MyCustomerListBean> getMyCustomerList(String token, int page, String keyword, int status) {
        // The service takes token, status, keyword, page. Passing these in this method's own order
        // would send page where status belongs.
        return customerApi.getCustomerList(token, status, keyword, page);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        // Returns the raw body. DownloadPresenter reads it as a stream and writes it to the APK
        // file.
        return api.downloadFile(url);
    }
}
