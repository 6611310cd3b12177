/*
 * Shared base of the two screens that take a mobile number and an SMS code. clickEvent checks the
 * fields, then asks the presenter for a code or calls the subclass's onConfirm. handleResult takes
 * the server's reply code, message and data. It then signs in, or opens the binding screen with
 * the WeChat strings passed on unchanged, or shows the message. On sign-in the session is stored,
 * three events are posted and the screen closes.
 */
package com.velvenix.trip.ui.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.ui.view.gank.activity.LoginBindingActivity;

import unnamed.ApiClient;
import unnamed.BaseMvpActivity;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;
import unnamed.LoginFormPresenter;
import unnamed.PresenterContract;
import unnamed.UserCenterEvent;
import unnamed.UserInfoEvent;

/**
 * The mobile + SMS code form of the phone login and the WeChat binding screens.
 */
public abstract class BaseLoginOrBindingActivity<P extends PresenterContract> extends BaseMvpActivity<P> {
    /**
     * Intent extra keys: openBinding writes them and getWechatInfoHex and getWechatInfoJson read
     * them back, so both sides must use these constants.
     */
    public static final String EXTRA_WECHAT_INFO_HEX = "wechat_info_hex";
    public static final String EXTRA_WECHAT_INFO_JSON = "wechat_info_json";

    public TextView mTitleTv;
    public EditText mAccountEt;
    public EditText mPasswordEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_form;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only the title differs between subclasses at start-up.
        initTitle();
    }

    public abstract void initTitle();

    public abstract void onConfirm();

    public abstract void onCancel();

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public String getAccountInput() {
        // Trimmed, so input of only spaces counts as empty in checkInput.
        return mAccountEt.getText().toString().trim();
    }

    public String getPasswordInput() {
        return mPasswordEt.getText().toString().trim();
    }

    public String getWechatInfoHex() {
        // Null unless the starting Intent carried this extra, as the one from openBinding does.
        return getIntent().getStringExtra(EXTRA_WECHAT_INFO_HEX);
    }

    public String getWechatInfoJson() {
        return getIntent().getStringExtra(EXTRA_WECHAT_INFO_JSON);
    }

    /**
     * Send code and confirm check their fields first; back cancels and closes.
     */
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // A code can be requested as soon as a mobile is entered; its format is not
                // checked here.
                if (checkInput(getAccountInput(), R.string.str_input_mobile)) {
                    ((LoginFormPresenter) presenter).sendCode();
                }
                break;
            case R.id.btn_confirm:
                // && stops at the first empty field, so only one prompt shows at a time.
                if (checkInput(getAccountInput(), R.string.str_input_mobile)
                        && checkInput(getPasswordInput(), R.string.str_input_code)) {
                    onConfirm();
                }
                break;
            case R.id.ibtn_back:
                // onCancel runs before the screen finishes.
                onCancel();
                finishActivity();
                break;
        }
    }

    private boolean checkInput(String value, int prompt) {
        // Shows the prompt and returns false when the input is null or empty.
        if (TextUtils.isEmpty(value)) showToast(getString(prompt));
        return !TextUtils.isEmpty(value);
    }

    /**
     * "200": signed in (data = the user's JSON); "300": the WeChat account is unbound, the binding
     * form opens with its info; otherwise the server's message.
     */
    public void handleResult(String resultCode, String msg, String data, String wechatInfoHexString, String wechatInfoJsonString) {
        if ("200".equals(resultCode)) {
            // data must be the user's JSON object; its keys map onto LoginDataBean's fields.
            LoginDataBean user = new Gson().fromJson(data, LoginDataBean.class);
            onLoginSuccess(user.getToken(), user.getPhotourl(), user.getRealname(), user.getMobile());
        } else if ("300".equals(resultCode)) {
            // Passes this screen as the Context, so the binding form opens on top while this
            // screen stays open.
            openBinding(this, wechatInfoHexString, wechatInfoJsonString);
        } else {
            showToast(msg);
        }
    }

    /**
     * Saves the session; the guide closes, the user centre refreshes, pending actions replay.
     */
    public void onLoginSuccess(String token, String photourl, String realname, String mobile) {
        // The session is stored before any event is posted, and the screen closes last.
        ApiClient.saveUserInfo(token, photourl, realname, mobile);
        EventBusUtils.post(new UserCenterEvent(true));
        EventBusUtils.post(new UserInfoEvent(photourl, realname, mobile));
        // The string "LOGIN_SUCCEED" must match the value that receivers compare against.
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        finishActivity();
    }

    public static void openBinding(Context context, String wechatInfoHexString, String wechatInfoJsonString) {
        // Both WeChat strings are forwarded as given, including null.
        context.startActivity(new Intent(context, LoginBindingActivity.class)
                .putExtra(EXTRA_WECHAT_INFO_HEX, wechatInfoHexString)
                .putExtra(EXTRA_WECHAT_INFO_JSON, wechatInfoJsonString));
    }
}
