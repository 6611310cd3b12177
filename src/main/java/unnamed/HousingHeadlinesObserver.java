package unnamed;

import com.velvenix.trip.model.baen.HousingHeadlinesListBean;

/**
 *请求数据获取房产头条
 *
 */
public class HousingHeadlinesObserver extends BaseObserver<HousingHeadlinesListBean> {
    public final HousingHeadlinesPresenter view;

    public HousingHeadlinesObserver(HousingHeadlinesPresenter presenter, BaseView baseView) {
        super(baseView);
        view = presenter;
    }

    @Override
    public void onNext(HousingHeadlinesListBean housingHeadlinesListBean) {
        // On refresh the old items are cleared before the new page is appended, so the list is
        // replaced rather than extended.
        if (HousingHeadlinesPresenter.isRefreshing(view)) {
            CollectionUtils.clearIfNotEmpty(HousingHeadlinesPresenter.getHeadlines(view));
            HousingHeadlinesPresenter.getViewOnRefresh(view).finishRefresh();
        } else {
            // During load-more an empty page means no more data; the list stays as it is and
            // setData is skipped.
            if (CollectionUtils.isNotEmpty(housingHeadlinesListBean.getList()))
                HousingHeadlinesPresenter.getViewOnLoadMore(view).finishLoadMore();
            else {
                HousingHeadlinesPresenter.getViewOnNoMore(view).showNoMoreData();
                return;
            }
        }
        // Both a refresh and a non-empty load-more reach here, and setData receives the shared
        // list.
        HousingHeadlinesPresenter.getHeadlines(view).addAll(housingHeadlinesListBean.getList());
        HousingHeadlinesPresenter.getViewOnData(view).setData(HousingHeadlinesPresenter.getHeadlines(view));
    }
}
