/*
 * The base presenter for the two SMS login forms. sendCode and submit register their Rx
 * subscriptions in the presenter's disposables, so cancel drops both. submit turns a login
 * response into plain strings and hands them to the subclass's onResult. Each form forwards that
 * result to its own view callback.
 */
package unnamed;

import com.google.gson.Gson;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import io.reactivex.Observable;

/**
 * What the phone login and the WeChat binding forms share: the SMS code, cancelling, and handing
 * a login answer to the view as (code, msg, data JSON, WeChat info hex, WeChat info JSON).
 */
public abstract class LoginFormPresenter<V extends LoginFormPresenter.FormView> extends BasePresenter<V> {

    /**
     * The form: mobile (account) and SMS code (password); onLoginSuccess saves the session and closes.
     */
    public interface FormView extends BaseView {
        String getAccount();

        String getPassword();

        void onLoginSuccess(String token, String photourl, String realname, String mobile);
    }

    public final DataManager dataManager;

    public LoginFormPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void sendCode() {
        // The mobile is read from the view at call time. The answer goes to SendCodeSubscriber
        // together with this presenter and its view.
        addDisposable(dataManager.sendSmsCode(view.getAccount())
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new SendCodeSubscriber(this, view)));
    }

    /**
     * Drops the requests still running.
     */
    public void cancel() {
        // clear disposes everything registered so far but keeps the container usable, so the form
        // can send a code or submit again afterwards.
        disposables.clear();
    }

    public void submit(Observable<LoginResponse<LoginDataBean>> call, String wechatInfoHex, String wechatInfoJson) {
        // Errors go to BaseObserver's handling; only answers that arrive reach onResult.
        addDisposable(call.compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<LoginResponse<LoginDataBean>>(view) {
                    @Override
                    public void onNext(LoginResponse<LoginDataBean> response) {
                        // If the view has been detached by the time the answer arrives, the result
                        // is dropped. The data bean is serialized back to JSON so the view
                        // receives a single string; a null data becomes the text "null".
                        if (view != null) onResult(response.getCode(), response.getMsg(),
                                new Gson().toJson(response.getData()), wechatInfoHex, wechatInfoJson);
                    }
                }));
    }

    /**
     * Subclasses forward these values to their own view callback; the view is already known to be
     * non-null when this runs.
     */
    public abstract void onResult(String resultCode, String msg, String data, String wechatInfoHex, String wechatInfoJson);
}
