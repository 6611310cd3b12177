/*
 * Handles one page of housing headlines. A refresh replaces the shared list, while a load-more
 * appends to it or, when the page is empty, shows that there is no more data.
 */
package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;

/**
 *请求数据获取房产头条
 *
 */
public class HousingHeadlinesObserver extends BaseObserver<HousingHeadlinesListBean> {
    public final HousingHeadlinesPresenter presenter;

    public HousingHeadlinesObserver(HousingHeadlinesPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HousingHeadlinesListBean housingHeadlinesListBean) {
        // On refresh the presenter's list is emptied first, so the new page replaces the old data
        // instead of adding to it.
        if (HousingHeadlinesPresenter.isRefreshing(presenter)) {
            CollectionUtils.clearIfNotEmpty(HousingHeadlinesPresenter.getHeadlines(presenter));
            HousingHeadlinesPresenter.getViewOnRefresh(presenter).finishRefresh();
        } else {
            // A load-more page with items ends the load-more indicator. An empty page shows the
            // no-more state and returns before anything is added or pushed to the view.
            if (CollectionUtils.isNotEmpty(housingHeadlinesListBean.getList()))
                HousingHeadlinesPresenter.getViewOnLoadMore(presenter).finishLoadMore();
            else {
                HousingHeadlinesPresenter.getViewOnNoMore(presenter).showNoMoreData();
                return;
            }
        }
        // Both paths that reach here append the page and then pass the whole accumulated list to
        // the view; on refresh this happens even when the page is empty.
        HousingHeadlinesPresenter.getHeadlines(presenter).addAll(housingHeadlinesListBean.getList());
        HousingHeadlinesPresenter.getViewOnData(presenter).setData(HousingHeadlinesPresenter.getHeadlines(presenter));
    }
}
