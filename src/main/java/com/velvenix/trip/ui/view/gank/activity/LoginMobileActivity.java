/*
 * Screen for mobile-number login, built on the shared login-or-binding base. Confirm and cancel go
 * to the presenter, account and password come from the base's inputs, and the login result is
 * handed to the base's handleResult.
 */
package com.velvenix.trip.ui.view.gank.activity;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;

import unnamed.LoginMobileContract;
import unnamed.LoginMobilePresenter;

/**
 * Description: 登录-手机号登录页面
 */
public class LoginMobileActivity extends BaseLoginOrBindingActivity<LoginMobilePresenter>
        implements LoginMobileContract.LoginMobileView {

    @Override
    public void initTitle() {
        setTitleText(getString(R.string.str_title_login));
    }

    @Override
    public void bindPresenter() {
        createPresenter().attachView(this);
    }

    @Override
    public void onLoginResult(String resultCode, String msg, String data
            , String wechatInfoHexString, String wechatInfoJsonString) {
        handleResult(resultCode, msg, data, wechatInfoHexString, wechatInfoJsonString);
    }

    @Override
    public void onConfirm() {
        // Confirm starts the presenter's login, which reads getAccount and getPassword.
        presenter.login();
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
