/*
 * Applies one page of the property list to the presenter's shared houses list and to the view's
 * refresh or load-more state. The presenter's refreshing flag decides whether the page replaces
 * the rows or extends them; this class reads that flag but never changes it. An error only stops
 * the pending spinner and leaves the shown rows as they were.
 */
package unnamed;

import com.velvenix.trip.model.baen.LoupanListBean;

import java.util.List;

/**
 * One page of the property list: a refresh replaces the rows, a next page appends them; an empty
 * next page marks the end.
 */
public class HousesSubscriber extends BaseObserver<LoupanListBean> {
    public final LoupanListPresenter presenter;
    public final LoupanListContract.View view;

    public HousesSubscriber(LoupanListPresenter presenter, LoupanListContract.View view) {
        super(view);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(LoupanListBean bean) {
        List<LoupanListBean.ListBean> list = bean.getList();
        // A refresh clears the rows even when the new page is empty, so an empty first page shows
        // an empty list and not the no-more-data footer.
        if (presenter.refreshing) {
            presenter.houses.clear();
            view.finishRefresh();
        } else if (list == null || list.isEmpty()) {
            view.finishLoadMoreWithNoMoreData();
            // Returning here leaves both the held list and the shown list untouched.
            return;
        } else {
            view.finishLoadMore();
        }
        // A refresh can arrive with a null list, so addAll is only given a non-null page.
        if (list != null) {
            presenter.houses.addAll(list);
        }
        // The whole accumulated list is passed each time, not only the page just added.
        view.showList(presenter.houses);
    }

    @Override
    public void onError(Throwable e) {
        // The base class's error handling runs first; then only the spinner that matches the kind
        // of request is stopped, so the list can be pulled again.
        super.onError(e);
        if (presenter.refreshing) {
            view.finishRefresh();
        } else {
            view.finishLoadMore();
        }
    }
}
