/*
 * Pages through housing headlines for the view's type id. refresh resets to page 1 and loadMore
 * moves to the next page; both set the refreshing flag and then request that page from the
 * repository. A HousingHeadlinesObserver, given this presenter and the view, receives the result
 * and reaches the flag, the shared items list and the view through the static accessors.
 */
package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HousingHeadlinesPresenter extends BasePresenter<HousingHeadlinesContract.View>
        implements HousingHeadlinesContract.Presenter {

  public DataManager repository;
  public List<HousingHeadlinesListBean.ListBean> items;

  public boolean refreshing;
  public int page;

  @Inject
  public HousingHeadlinesPresenter(DataManager repository) {
    this.repository = repository;
    items = new ArrayList<>();
  }

  @Override
  public void refresh() {
    refreshing = true;
    page = 1;
    loadData();
  }

  @Override
  public void loadMore() {
    refreshing = false;
    // page starts at 0, so a loadMore before any refresh requests page 1. The counter advances
    // when the request is made, whatever the outcome of that request.
    page = page + 1;
    loadData();
  }

  private void loadData() {
    addDisposable(repository.getHousingHeadlines(view.getTypeId(), page)
            .compose(Schedulers.applySchedulers())
            .subscribeWith(new HousingHeadlinesObserver(this, view)));
  }

  // HousingHeadlinesObserver's accessors: the paging state, the shown list and the view.

  public static boolean isRefreshing(HousingHeadlinesPresenter p) {
    return p.refreshing;
  }

  public static List<HousingHeadlinesListBean.ListBean> getHeadlines(HousingHeadlinesPresenter p) {
    return p.items;
  }

  public static HousingHeadlinesContract.View getViewOnRefresh(HousingHeadlinesPresenter p) {
    return p.view;
  }

  public static HousingHeadlinesContract.View getViewOnLoadMore(HousingHeadlinesPresenter p) {
    return p.view;
  }

  public static HousingHeadlinesContract.View getViewOnNoMore(HousingHeadlinesPresenter p) {
    return p.view;
  }

  public static HousingHeadlinesContract.View getViewOnData(HousingHeadlinesPresenter p) {
    return p.view;
  }
}
