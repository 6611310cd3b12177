/*
 * Sends the logout request with the saved token and lets LogoutSubscriber report back to the view.
 * Dependency injection supplies its DataManager.
 */
package unnamed;

import javax.inject.Inject;

public class LogoutPresenter extends BasePresenter<Contract.View> implements Contract.Presenter {
    public DataManager dataManager;

    @Inject
    public LogoutPresenter(DataManager dataManager) {
        super();
        this.dataManager = dataManager;
    }

    @Override
    public void loginOut() {
        // Registered with the presenter so the request is disposed along with its other
        // subscriptions.
        addDisposable(dataManager.logout(ApiClient.getToken())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new LogoutSubscriber(this, view)));
    }
}
