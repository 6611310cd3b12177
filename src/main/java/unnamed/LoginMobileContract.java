/*
 * The view contract for phone login with an SMS code. It reuses the shared form fields and
 * receives the server's answer as plain strings.
 */
package unnamed;

/**
 * 手机号 + 验证码登录
 */
public interface LoginMobileContract {

    interface LoginMobileView extends LoginFormPresenter.FormView {
        void onLoginResult(String resultCode, String msg, String data, String wechatInfoHexString, String wechatInfoJsonString);
    }
}
