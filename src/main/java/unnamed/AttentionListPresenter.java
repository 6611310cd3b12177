/*
 * Pages through the user's favourites via DataManager with the stored token. items holds every row
 * loaded so far, and page holds the last page that loaded successfully. refresh and loadMore both
 * go through load, which on success replaces or extends items and tells the view how to end the
 * refresh or load-more spinner.
 */
package unnamed;

import com.velvenix.trip.model.baen.AttentionListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites (public/FavoritesList), 10 a page; the view always gets every page loaded so far.
 */
public class AttentionListPresenter extends BasePresenter<AttentionContract.AttentionView>
        implements AttentionContract.AttentionPresenter {
    public static final int PAGE_SIZE = 10;

    public final DataManager dataManager;
    public final List<AttentionListBean.ListBean> items = new ArrayList<>();
    public int page;

    public AttentionListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadAttentionList() {
        load(1);
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        // page only advances on success, so after a failed page 3 the next loadMore asks for page
        // 3 again.
        load(page + 1);
    }

    private void load(int target) {
        addDisposable(dataManager.getAttentionList(ApiClient.getToken(), target)
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<AttentionListBean>(view) {
                    @Override
                    public void onNext(AttentionListBean bean) {
                        if (view == null) return;
                        List<AttentionListBean.ListBean> list = bean.getList() != null ? bean.getList() : new ArrayList<>();
                        page = target;
                        if (target == 1) items.clear();
                        items.addAll(list);
                        // A copy is sent, so the view cannot change items.
                        view.showAttentionList(new ArrayList<>(items));
                        if (target == 1) view.finishRefresh();
                        // A short page ends paging: with 10 rows a page, 7 rows on page 2 means no
                        // more data. A full first page ends only the refresh.
                        if (list.size() < PAGE_SIZE) view.finishLoadMoreWithNoMoreData();
                        else if (target > 1) view.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        if (target == 1) view.finishRefresh();
                        else view.finishLoadMore();
                    }
                }));
    }
}
