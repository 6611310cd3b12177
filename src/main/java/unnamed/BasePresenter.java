/*
 * Keeps the current view and a CompositeDisposable of the requests started for it.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests started for it; detaching disposes them.
 */
public class BasePresenter<V extends BaseView> implements PresenterContract<V> {
    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // clear, unlike dispose, leaves the container usable, so a re-attached view can start new
        // requests.
        disposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Behaves the same as addDisposable.
     */
    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }
}
