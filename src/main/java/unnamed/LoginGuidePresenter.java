/*
 * Sends the WeChat openid to the server and branches on the response code. It either saves the
 * session and broadcasts the user, sends the user to the binding form, or shows the server's
 * message. The request is registered with the presenter's disposables.
 */
package unnamed;

import com.google.gson.Gson;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import java.util.Map;

/**
 * WeChat login (AppPublic/login with the openid of the share SDK's platform info).
 */
public class LoginGuidePresenter extends BasePresenter<LoginGuideContract.LoginGuideView> {
    public final DataManager dataManager;

    public LoginGuidePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * "200": session saved, the guide finishes the login; "300": the binding form opens with the
     * WeChat info; otherwise the server's message.
     */
    public void loginByWechat(Map<String, String> wechat) {
        // If the map has no "openid" key, loginByWechat receives null.
        addDisposable(dataManager.loginByWechat(wechat.get("openid"))
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<LoginResponse<LoginDataBean>>(view) {
                    @Override
                    public void onNext(LoginResponse<LoginDataBean> response) {
                        // An answer that arrives after the view is gone is ignored completely,
                        // including saving the session.
                        if (view == null) return;
                        if ("200".equals(response.getCode())) {
                            LoginDataBean user = response.getData();
                            // The session is stored before the view is told, so anything the view
                            // opens already sees the logged-in state.
                            ApiClient.saveUserInfo(user.getToken(), user.getPhotourl(), user.getRealname(), user.getMobile());
                            // The nickname and unionid come from the WeChat map; the real name and
                            // photo come from the server.
                            view.onWechatLoginSuccess(wechat.get("name"), user.getRealname(), user.getPhotourl(), wechat.get("unionid"));
                            // Other screens that show the user learn of the login through this
                            // event.
                            EventBusUtils.post(new UserInfoEvent(user.getPhotourl(), user.getRealname(), user.getMobile()));
                        } else if ("300".equals(response.getCode())) {
                            // No hex form of the info exists on this path, so null is passed. The
                            // whole WeChat map is sent as JSON for the binding form to parse.
                            view.onWechatUnbound(null, new Gson().toJson(wechat));
                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
