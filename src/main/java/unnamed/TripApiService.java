/*
 * Declares the app's remote calls. Each returns an RxJava Observable typed to the expected
 * response: app version, SMS code and login, home data, housing headlines, Loupan lists and
 * details, sharing, attention and customer records, and a raw file download. The interface holds
 * no state, and a caller gets the result by subscribing to the returned Observable.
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
 * Every call returns its result wrapped in Observable. The type argument names the bean expected in the
 * response.
 */
public interface TripApiService {

    Observable<AppVersionBean> getAppVersion();

    /**
     * sendSmsCode and verifyCode return a LoginResponse with no type argument, unlike the login
     * calls below, which carry LoginDataBean.
     */
    Observable<LoginResponse> sendSmsCode(String phone);

    Observable<LoginResponse> verifyCode(String phone);

    /**
     * login and loginByCode take their fields as a String map. All four login calls share one
     * result type.
     */
    Observable<LoginResponse<LoginDataBean>> login(Map<String, String> map);

    Observable<LoginResponse<LoginDataBean>> loginByCode(Map<String, String> map);

    Observable<LoginResponse<LoginDataBean>> loginWithToken(String token);

    /**
     * Takes rToken rather than a plain token, yet returns the same shape as the other logins.
     */
    Observable<LoginResponse<LoginDataBean>> refreshLogin(String rToken);

    Observable<HomeBean> getHomeData();

    /**
     * Paged call: page selects one slice of the headlines of type typeId.
     */
    Observable<HousingHeadlinesListBean> getHousingHeadlines(int typeId, int page);

    Observable<HousingHeadlinesTypeBean> getHousingHeadlinesTypes();

    /**
     * Filters travel in a map with Object values, so string and numeric values can sit in the same
     * map.
     */
    Observable<LoupanListBean> getLoupanList(Map<String, Object> map);

    Observable<ReportedLoupanListBean> getReportedLoupanList();

    Observable<LoupanDetailsBean> getLoupanInfo(String loupanID);

    Observable<FiltrateLoupanListBean> getFiltrateLoupanList();

    Observable<StatusInfoBean> reportShare(String model,
                                      String id);

    Observable<StatusInfoBean> addCustomer(Map<String, Object> map);


    /**
     * This and the other token-taking calls receive the token as an argument, because the
     * interface keeps none itself.
     */
    Observable<AttentionListBean> getAttentionList(String token, int page);

    Observable<AttentionBean> addAttention(String token,
                                    String loupanId);

    Observable<AttentionBean> cancelAttention(String token,
                                       String loupanId);


    Observable<ShareBean> getShareInfo(String token,
                                String loupanId,
                                String type);

    Observable<MyCustomerTypeBean> getMyCustomerTypes();

    /**
     * Filters by keyword and status within one page of results.
     */
    Observable<MyCustomerListBean> getMyCustomerList(String token, int page,
                                              String keyword, int status);

    /**
     * Returns the raw OkHttp ResponseBody, so the caller reads the bytes itself.
     */
    Observable<ResponseBody> downloadFile(String url);


}
