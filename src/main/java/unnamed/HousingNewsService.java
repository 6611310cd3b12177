/*
 * Retrofit interface with two GET endpoints that return RxJava Observables: the headline types,
 * and one page of headlines selected by the typeid and page query parameters.
 */
package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;
import com.velvenix.trip.model.baen.HousingHeadlinesTypeBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HousingNewsService {

  @GET("news/indexType")
  Observable<HousingHeadlinesTypeBean> getHousingTypes();

  @GET("news/index")
  Observable<HousingHeadlinesListBean> getHousingHeadlines(@Query("typeid") int typeId, @Query("page") int page);
}
