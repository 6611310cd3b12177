/*
 * Keeps the accumulated rows and the current page. refresh and loadMore set the page and share one
 * load path, whose result either replaces or extends the list.
 */
package unnamed;

import com.velvenix.trip.model.baen.MyCustomerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's customers of one status and keyword (custom/appIndex), page by page; an empty page
 * ends the list.
 */
public class CustomerListPresenter extends BasePresenter<CustomerListContract.View> {
    public final DataManager dataManager;
    /**
     * The rows loaded so far across pages. The same list instance is handed to the view on every
     * response.
     */
    public final List<MyCustomerListBean.ItemsBean> customers = new ArrayList<>();
    public int page = 1;

    public CustomerListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadData() {
        refresh();
    }

    public void refresh() {
        page = 1;
        load();
    }

    public void loadMore() {
        page++;
        load();
    }

    private void load() {
        // Captured so the callbacks act on the page this request asked for, even if page changes
        // before the response arrives.
        final int requested = page;
        addDisposable(dataManager.getMyCustomerList(ApiClient.getToken(), requested, view.getKeyword(), view.getType())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<MyCustomerListBean>(view) {
                    @Override
                    public void onNext(MyCustomerListBean bean) {
                        // A null item list is treated as an empty page.
                        List<MyCustomerListBean.ItemsBean> items = bean.getItems() != null ? bean.getItems() : new ArrayList<>();
                        // A status other than 1 only shows the server's message. Any items in the
                        // response are still applied below.
                        if (bean.getStatus() != 1) {
                            view.showMessage(bean.getInfo());
                        }
                        // Page 1 replaces the list: after pages 1 and 2 have loaded 20 rows, a
                        // refresh clears them before adding the new rows.
                        if (requested == 1) {
                            customers.clear();
                            view.finishRefresh();
                        } else if (items.isEmpty()) {
                            view.setNoMoreData();
                        } else {
                            view.finishLoadMore();
                        }
                        customers.addAll(items);
                        view.showCustomers(customers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base observer handles the error, the indicator that started
                        // this request is stopped.
                        if (requested == 1) view.finishRefresh(); else view.finishLoadMore();
                    }
                }));
    }
}
