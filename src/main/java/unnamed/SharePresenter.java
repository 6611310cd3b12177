/*
 * Fetches share data for the screen's ids and hands it to the view, and separately reports a
 * completed share. Both requests go through the shared scheduler transformer and a BaseObserver
 * bound to the view. Each subscription is kept through addDisposable.
 */
package unnamed;

import com.velvenix.trip.model.baen.ShareBean;
import com.velvenix.trip.model.baen.StatusInfoBean;

/**
 * index/share gives the link to share for the view's model and id; public/shareAlter counts the
 * share.
 */
public class SharePresenter extends BasePresenter<ShareContract.ActivityView> {
    public final DataManager dataManager;

    public SharePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void onShareSelected() {
        addDisposable(dataManager.getShareInfo(ApiClient.getToken(), view.getDetailsId(), view.getModelId())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<ShareBean>(view) {
                    @Override
                    public void onNext(ShareBean bean) {
                        // Only status 1 counts as success; any other status shows the server's
                        // info text instead of sharing.
                        if (bean.getStatus() == 1) {
                            view.share(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getDescription());
                        } else {
                            view.showMessage(bean.getInfo());
                        }
                    }
                }));
    }

    public void trackShare() {
        // Passes the model id before the details id, the reverse of getShareInfo's order; the
        // reply is only logged.
        addDisposable(dataManager.reportShare(view.getModelId(), view.getDetailsId())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<StatusInfoBean>(view) {
                    @Override
                    public void onNext(StatusInfoBean bean) {
                        LogUtils.d("shareAlter: " + bean.getInfo());
                    }
                }));
    }
}
