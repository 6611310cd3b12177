/*
 * Retrofit service for home and customer data: each method maps to a path relative to the base URL
 * and returns an RxJava Observable that emits the parsed bean.
 */
package unnamed;

import com.velvenix.trip.model.baen.HomeBean;
import com.velvenix.trip.model.baen.MyCustomerListBean;
import com.velvenix.trip.model.baen.MyCustomerTypeBean;
import com.velvenix.trip.model.baen.ReportedLoupanListBean;
import com.velvenix.trip.model.baen.StatusInfoBean;

import java.util.Map;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.Query;

/**
 * 首页相关接口
 *
 */

public interface CustomerApi {
	//首页数据
	@GET("Index/index")
	Observable<HomeBean> getHomeIndex();

	/**
	 * Fetches one page of the customer list; token, status, keyword and page go out as URL query
	 * parameters.
	 */
	@GET("custom/appIndex")
	Observable<MyCustomerListBean> getCustomerList(@Query("token") String token,
													   @Query("status") int status,
													   @Query("keyword") String keyword,
													   @Query("page") int page);


	@GET("custom/indexType")
	Observable<MyCustomerTypeBean> getCustomerTypes();

	@GET("xf/newLplist")
	Observable<ReportedLoupanListBean> getNewLoupanList();

	/**
	 * Each map entry is sent as a form-encoded field of the POST body.
	 */
	@FormUrlEncoded
	@POST("custom/addCustom")
	Observable<StatusInfoBean> addCustomer(@FieldMap Map<String, Object> map);
}
