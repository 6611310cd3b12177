/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable that carries out the request when subscribed. GET methods send their arguments as
 * query parameters. Methods marked FormUrlEncoded send theirs as form fields in a POST body. Calls
 * that need a signed-in user take a token argument, which goes out as a form field or query
 * parameter. downloadFile uses Streaming and Url, so the response body is read as a stream from
 * whatever address the caller passes.
 */
package unnamed;

import com.velvenix.trip.model.baen.AppVersionBean;
import com.velvenix.trip.model.baen.AttentionBean;
import com.velvenix.trip.model.baen.AttentionListBean;
import com.velvenix.trip.model.baen.FiltrateLoupanListBean;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;
import com.velvenix.trip.model.baen.LoupanListBean;
import com.velvenix.trip.model.baen.ShareBean;
import com.velvenix.trip.model.baen.StatusInfoBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import java.util.Map;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import okhttp3.ResponseBody;

/**
 * App全局的http接口
 */
public interface ApiService {
    /**
     * 检测版本更新
     */
    @GET("index/checkVersion")
    Observable<AppVersionBean> checkVersion();

    /**
     * Posts openid as a single form field; Retrofit accepts Field parameters only on a
     * FormUrlEncoded method.
     */
    @FormUrlEncoded
    @POST("AppPublic/login")
    Observable<LoginResponse<LoginDataBean>> login(@Field("openid") String openid);

    /**
     * Each map entry becomes one form field, so the caller chooses every key sent.
     */
    @FormUrlEncoded
    @POST("AppPublic/bind")
    Observable<LoginResponse<LoginDataBean>> bindAccount(@FieldMap Map<String,String> map);

    /**
     * Same form-map pattern as bindAccount, posted to the register path.
     */
    @FormUrlEncoded
    @POST("public/register")
    Observable<LoginResponse<LoginDataBean>> register(@FieldMap Map<String,String> map);

    /**
     * Sends only the token as a form field.
     */
    @FormUrlEncoded
    @POST("public/getUserInfo")
    Observable<LoginResponse<LoginDataBean>> getUserInfo(@Field("token") String token);

    /**
     * type and ajax are fixed in the path's query string, so only mobile varies per call; the
     * response type is the raw LoginResponse.
     */
    @FormUrlEncoded
    @POST("public/sendSms?type=105&ajax=1")
    Observable<LoginResponse> sendSms(@Field("mobile") String phoneNumber);

    /**
     * 获取楼盘列表
     */
    @GET("xf/index")
    Observable<LoupanListBean> getLoupanList(@QueryMap Map<String,Object> map);

    /**
     * Takes no parameters; the server decides the whole filter list.
     */
    @GET("xf/indexType")
    Observable<FiltrateLoupanListBean> getFiltrateList();

    /**
     * 获取楼盘详情
     */
    @GET("xf/api")
    Observable<LoupanDetailsBean> getLoupanDetails(@Query("id") String id);

    /**
     * 添加楼盘收藏
     */
    @GET("public/Favorites")
    Observable<AttentionBean> addFavorite(@Query("token")String token , @Query("info_id")String info_id);

    /**
     * 是否已收藏
     */
    @GET("public/isFavorites")
    Observable<AttentionBean> isFavorites(@Query("token")String token , @Query("info_id")String info_id);

    /**
     * 分享楼盘
     */
    @GET("index/share")
    Observable<ShareBean> getShare(@Query("token")String token ,@Query("model")String model, @Query("id")String id);

    /**
     * 分享增加积分
     */
    @GET("public/shareAlter")
    Observable<StatusInfoBean> getShareAlter(@Query("model") String model,@Query("id") String id);

    /**
     * 注销登录
     */
    @FormUrlEncoded
    @POST("public/logout")
    Observable<LoginResponse> logout(@Field("token") String token);

    /**
     * 收藏列表
     */
    @GET("public/FavoritesList")
    Observable<AttentionListBean> getFavoritesList(@Query("token") String token, @Query("page") int page);

    /**
     * 下载文件 (更新安装包)
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
