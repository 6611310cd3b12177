/*
 * Binds LoginGuideActivity's views: the constructor finds the background, root panel, close,
 * WeChat and phone buttons in the source view. It sets the two layout fields on the activity, and
 * gives each of the five views its own LoginGuideClickListener. unbind clears the fields, removes
 * each listener and drops every view reference, and it can run only once.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import unnamed.LoginGuideClickListener;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class LoginGuideActivity_ViewBinding implements Unbinder {
    public LoginGuideActivity target;

    public View backgroundView;
    public View rootLoginView;
    public View closeView;
    public View wechatView;
    public View phoneView;

    @UiThread
    public LoginGuideActivity_ViewBinding(LoginGuideActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginGuideActivity_ViewBinding(final LoginGuideActivity target, View source) {
        this.target = target;

        View view;
        // The background is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.fl_background, "field 'mBackgroundFl' and method 'clickEvent'");
        target.mBackgroundFl = Utils.castView(view, R.id.fl_background, "field 'mBackgroundFl'", FrameLayout.class);
        backgroundView = view;
        view.setOnClickListener(new LoginGuideClickListener(this, target));
        // The root panel also gets a listener, although clickEvent has no case for its id.
        view = Utils.findRequiredView(source, R.id.cl_root_login, "field 'mRootLoginCl' and method 'clickEvent'");
        target.mRootLoginCl = Utils.castView(view, R.id.cl_root_login, "field 'mRootLoginCl'", ConstraintLayout.class);
        rootLoginView = view;
        view.setOnClickListener(new LoginGuideClickListener(this, target));
        // The close, WeChat and phone buttons are looked up only as click targets, so the activity
        // has no field for them.
        view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'clickEvent'");
        closeView = view;
        view.setOnClickListener(new LoginGuideClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login_wx, "method 'clickEvent'");
        wechatView = view;
        view.setOnClickListener(new LoginGuideClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'clickEvent'");
        phoneView = view;
        view.setOnClickListener(new LoginGuideClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginGuideActivity target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackgroundFl = null;
        target.mRootLoginCl = null;

        // Each stored view has its listener removed before its reference is dropped.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        rootLoginView.setOnClickListener(null);
        rootLoginView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
