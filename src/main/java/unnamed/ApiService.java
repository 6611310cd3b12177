package unnamed;

import com.velvenix.trip.model.baen.AppVersionBean;
import com.velvenix.trip.model.baen.AttentionBean;
import com.velvenix.trip.model.baen.FiltrateLoupanListBean;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;
import com.velvenix.trip.model.baen.LoupanListBean;
import com.velvenix.trip.model.baen.ShareBean;
import com.velvenix.trip.model.baen.StatusInfoBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import java.util.Map;

/**
 * App全局的http接口
 */
public interface ApiService {
    /**
     * 检测版本更新
     */
    @GET("index/checkVersion")
    BaseObservable<AppVersionBean> checkVersion();

    @FormUrlEncoded
    @POST("AppPublic/login")
    BaseObservable<LoginResponse<LoginDataBean>> login(@Field("openid") String openid);

    /**
     * Every map entry becomes a form field under its own key; register takes the same shape.
     */
    @FormUrlEncoded
    @POST("AppPublic/bind")
    BaseObservable<LoginResponse<LoginDataBean>> bindAccount(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("public/register")
    BaseObservable<LoginResponse<LoginDataBean>> register(@FieldMap Map<String,String> map);

    /**
     * The token goes in the form body here, while the GET endpoints below pass it as a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("public/getUserInfo")
    BaseObservable<LoginResponse<LoginDataBean>> getUserInfo(@Field("token") String token);

    /**
     * type and ajax are fixed in the URL's query string, so only mobile varies per call.
     */
    @FormUrlEncoded
    @POST("public/sendSms?type=105&ajax=1")
    BaseObservable<LoginResponse> sendSms(@Field("mobile") String phoneNumber);

    /**
     * 获取楼盘列表
     */
    @GET("xf/index")
    BaseObservable<LoupanListBean> getLoupanList(@QueryMap Map<String,Object> map);

    /**
     * Takes no arguments, unlike getLoupanList, which accepts a query map.
     */
    @GET("xf/indexType")
    BaseObservable<FiltrateLoupanListBean> getFiltrateList();

    /**
     * 获取楼盘详情
     */
    @GET("xf/api")
    BaseObservable<LoupanDetailsBean> getLoupanDetails(@Query("id") String id);

    /**
     * 添加楼盘收藏
     */
    @GET("public/Favorites")
    BaseObservable<AttentionBean> addFavorite(@Query("token")String token , @Query("info_id")String info_id);

    /**
     * 是否已收藏
     */
    @GET("public/isFavorites")
    BaseObservable<AttentionBean> isFavorites(@Query("token")String token , @Query("info_id")String info_id);

    /**
     * 分享楼盘
     */
    @GET("index/share")
    BaseObservable<ShareBean> getShare(@Query("token")String token ,@Query("model")String model, @Query("id")String id);

    /**
     * 分享增加积分
     */
    @GET("public/shareAlter")
    BaseObservable<StatusInfoBean> getShareAlter(@Query("model") String model,@Query("id") String id);

    /**
     * 注销登录
     */
    @FormUrlEncoded
    @POST("public/logout")
    BaseObservable<LoginResponse> logout(@Field("token") String token);
}
