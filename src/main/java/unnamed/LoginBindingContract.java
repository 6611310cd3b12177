/*
 * The view contract for binding a WeChat account to a mobile. The form passes on the WeChat info
 * it was opened with and receives the server's answer.
 */
package unnamed;

/**
 * 微信账号绑定手机号
 */
public interface LoginBindingContract {

    interface LoginBindingView extends LoginFormPresenter.FormView {
        /**
         * The parameters mirror LoginFormPresenter.onResult, so the WeChat info comes back
         * unchanged along with the result.
         */
        void onBindingResult(String resultCode, String msg, String data, String wechatInfoHexString, String wechatInfoJsonString);

        /**
         * The WeChat account's info (JSON of the share SDK's platform info) the form was opened with.
         */
        String getWechatInfoJson();

        String getWechatInfoHex();
    }
}
