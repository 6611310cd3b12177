/*
 * The shared subscriber for presenter requests; it hides the view's loading state when a request
 * ends, whether it succeeded or failed.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one request: subclasses handle onNext; a failure reaches the view as a message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public final BaseView baseView;

    public BaseObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onError(Throwable e) {
        // Every failure is logged, even when there is no view.
        LogUtils.d("request failed: " + e);
        // A subclass that overrides onError keeps this logging, hiding and message only by calling
        // super, as AttentionListPresenter does.
        if (baseView != null) {
            baseView.hideLoading();
            baseView.showMessage(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (baseView != null) baseView.hideLoading();
    }
}
