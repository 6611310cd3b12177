package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;
import com.velvenix.trip.model.baen.HousingHeadlinesTypeBean;

public interface HousingNewsService {

  @sIa("news/indexType")
  BaseObservable<HousingHeadlinesTypeBean> getHousingTypes();

  /**
   * Sends typeid and page as parameters. The presenter starts page at 1.
   */
  @sIa("news/index")
  BaseObservable<HousingHeadlinesListBean> getHousingHeadlines(@GIa("typeid") int typeId, @GIa("page") int page);
}
