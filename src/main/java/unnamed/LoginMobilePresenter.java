/*
 * Builds the phone login request from the form's mobile and code and submits it through the shared
 * form logic. The result goes straight to the view.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone login: mobile and SMS code (public/register signs in, registering a new mobile).
 */
public class LoginMobilePresenter extends LoginFormPresenter<LoginMobileContract.LoginMobileView> {

    public LoginMobilePresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void login() {
        Map<String, String> form = new HashMap<>();
        form.put("mobile", view.getAccount());
        form.put("code", view.getPassword());
        // This path has no WeChat info, so both pass-through values are null.
        submit(dataManager.loginByCode(form), null, null);
    }

    @Override
    public void onResult(String resultCode, String msg, String data, String wechatInfoHex, String wechatInfoJson) {
        view.onLoginResult(resultCode, msg, data, wechatInfoHex, wechatInfoJson);
    }
}
