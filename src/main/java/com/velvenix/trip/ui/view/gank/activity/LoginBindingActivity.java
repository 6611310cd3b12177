/*
 * Screen for binding an account, built on the shared login-or-binding base. Confirm and cancel go
 * to the presenter, account and password come from the base's inputs, and the presenter's binding
 * result is handed to the base's handleResult.
 */
package com.velvenix.trip.ui.view.gank.activity;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;

import unnamed.LoginBindingContract;
import unnamed.LoginBindingPresenter;

/**
 * Description: 登录-绑定页面
 */
public class LoginBindingActivity extends BaseLoginOrBindingActivity<LoginBindingPresenter>
        implements LoginBindingContract.LoginBindingView {

    @Override
    public void initTitle() {
        setTitleText(getString(R.string.str_title_login_binding));
    }

    @Override
    public void bindPresenter() {
        createPresenter().attachView(this);
    }

    @Override
    public void onBindingResult(String resultCode, String msg, String data
            , String wechatInfoHexString, String wechatInfoJsonString) {
        handleResult(resultCode, msg, data, wechatInfoHexString, wechatInfoJsonString);
    }

    @Override
    public void onConfirm() {
        // Confirm runs the presenter's WeChat binding, which reads getAccount and getPassword.
        presenter.bindWechat();
    }

    @Override
    public void onCancel() {
        presenter.cancel();
    }

    @Override
    public String getAccount() {
        return getAccountInput();
    }

    @Override
    public String getPassword() {
        return getPasswordInput();
    }

}
