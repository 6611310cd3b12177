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

/**
 * Every call returns its result wrapped in xda. The type argument names the bean expected in the
 * response.
 */
public interface TripApiService {

    xda<AppVersionBean> getAppVersion();

    /**
     * The SMS code calls use a raw LoginResponse with no payload type, unlike the login calls
     * below.
     */
    xda<LoginResponse> sendSmsCode(String phone);

    xda<LoginResponse> verifyCode(String phone);

    /**
     * The login variants all yield LoginDataBean. Request fields arrive as a map, so the keys must
     * match the names the request needs.
     */
    xda<LoginResponse<LoginDataBean>> login(Map<String, String> map);

    xda<LoginResponse<LoginDataBean>> loginByCode(Map<String, String> map);

    /**
     * Token login and refresh return the same payload as the map-based logins.
     */
    xda<LoginResponse<LoginDataBean>> loginWithToken(String token);

    xda<LoginResponse<LoginDataBean>> refreshLogin(String rToken);

    xda<HomeBean> getHomeData();

    /**
     * Paged call: page and pageSize select one slice of headlines.
     */
    xda<HousingHeadlinesListBean> getHousingHeadlines(int page, int pageSize);

    xda<HousingHeadlinesTypeBean> getHousingHeadlinesTypes();

    xda<LoupanListBean> getLoupanList(Map<String, Object> map);

    xda<ReportedLoupanListBean> getReportedLoupanList();

    xda<LoupanDetailsBean> getLoupanInfo(String loupanID);

    xda<FiltrateLoupanListBean> getFiltrateLoupanList();

    xda<StatusInfoBean> getStatusInfo(String userId,
                                      String loupanId);

    xda<StatusInfoBean> postStatusInfo(Map<String, Object> map);


    /**
     * Paged by page only. The page size is not chosen by the caller here.
     */
    xda<AttentionListBean> getAttentionList(String UserId, int page);

    xda<AttentionBean> addAttention(String userId,
                                    String loupanId);

    xda<AttentionBean> cancelAttention(String userId,
                                       String loupanId);


    xda<ShareBean> getShareInfo(String UserId,
                                String loupanId,
                                String type);

    xda<MyCustomerTypeBean> getMyCustomerTypes();

    /**
     * Filters by phone text and typeNum within one page of results.
     */
    xda<MyCustomerListBean> getMyCustomerList(String userId, int page,
                                              String phoneStr, int typeNum);

    xda<vDa> downloadFile(String url);


}
