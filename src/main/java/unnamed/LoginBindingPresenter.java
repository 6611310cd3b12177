/*
 * Builds the bind request from the form's mobile and SMS code plus fields taken from the WeChat
 * info JSON. It then submits the request through the shared form logic, and the answer is
 * forwarded to the view.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the WeChat account to a mobile (AppPublic/bind), which signs in.
 */
public class LoginBindingPresenter extends LoginFormPresenter<LoginBindingContract.LoginBindingView> {

    public LoginBindingPresenter(DataManager dataManager) {
        super(dataManager);
    }

    public void bindWechat() {
        String json = view.getWechatInfoJson();
        Map<String, String> wechat = json == null ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        // Gson also returns null for empty input. Either way, missing WeChat info leaves openid,
        // nickname and avatar as empty strings instead of causing a crash.
        if (wechat == null) wechat = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        // The keys are the share SDK's names: "name" is sent as nickname and "iconurl" as avatar.
        form.put("openid", wechat.containsKey("openid") ? wechat.get("openid") : "");
        form.put("nickname", wechat.containsKey("name") ? wechat.get("name") : "");
        form.put("avatar", wechat.containsKey("iconurl") ? wechat.get("iconurl") : "");
        form.put("mobile", view.getAccount());
        form.put("code", view.getPassword());
        // The hex and JSON forms are passed through unchanged so that onBindingResult receives
        // them.
        submit(dataManager.login(form), view.getWechatInfoHex(), json);
    }

    @Override
    public void onResult(String resultCode, String msg, String data, String wechatInfoHex, String wechatInfoJson) {
        view.onBindingResult(resultCode, msg, data, wechatInfoHex, wechatInfoJson);
    }
}
