/*
 * Runs two independent start-up requests, each registered with the presenter's disposables. The
 * first is a token login that either refreshes the stored user or clears the session. The second
 * is a version query whose result is only stored for later comparison. Neither request touches the
 * view directly; results travel through ApiClient state and the event bus.
 */
package unnamed;

import com.velvenix.trip.model.baen.AppVersionBean;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.http.response.LoginResponse;

/**
 * Start of the main screen: refreshes the saved session and notes the latest app version.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {
    public final DataManager dataManager;

    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * "200": the user is saved again and the user centre told; otherwise the session has expired
     * and is cleared.
     */
    public void loadUserInfo() {
        // Uses whatever token is stored. A network error goes to BaseObserver and leaves the
        // session as it was, unlike a rejected token.
        addDisposable(dataManager.loginWithToken(ApiClient.getToken())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<LoginResponse<LoginDataBean>>(view) {
                    @Override
                    public void onNext(LoginResponse<LoginDataBean> response) {
                        if ("200".equals(response.getCode())) {
                            LoginDataBean user = response.getData();
                            // The token in the answer replaces the stored one, together with the
                            // photo, name and mobile.
                            ApiClient.saveUserInfo(user.getToken(), user.getPhotourl(), user.getRealname(), user.getMobile());
                            EventBusUtils.post(new UserInfoEvent(user.getPhotourl(), user.getRealname(), user.getMobile()));
                        } else {
                            // Any code other than "200" clears the login flag first and then the
                            // stored user.
                            ApiClient.setLogin(false);
                            ApiClient.clearUserInfo();
                        }
                    }
                }));
    }

    /**
     * Stores the latest version; the user centre compares it with the installed one.
     */
    public void checkAppVersion() {
        addDisposable(dataManager.getAppVersion()
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<AppVersionBean>(view) {
                    @Override
                    public void onNext(AppVersionBean bean) {
                        // The version is only stored here; nothing is shown to the user.
                        ApiClient.setLatestVersion(bean.getVersion());
                    }
                }));
    }
}
