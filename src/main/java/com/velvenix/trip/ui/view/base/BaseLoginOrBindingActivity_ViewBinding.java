/*
 * Connects a BaseLoginOrBindingActivity to its layout. The constructor looks up the title and the
 * two fields and stores them on the target, then gives the send-code, confirm and back views their
 * click listeners. It keeps those three views so unbind can detach the listeners and clear every
 * reference; unbind may run only once.
 */
package com.velvenix.trip.ui.view.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.velvenix.trip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import unnamed.ActivityClickListener;
import unnamed.BaseLoginClickListener;
import unnamed.LoginClickListener;

/**
 * Binds the form's title and fields; send code, confirm and back go to clickEvent.
 */
public class BaseLoginOrBindingActivity_ViewBinding<T extends BaseLoginOrBindingActivity> implements Unbinder {
    public T target;

    public View sendCodeView;
    public View confirmView;
    public View backView;

    @UiThread
    public BaseLoginOrBindingActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in its message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccountEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'clickEvent'");
        sendCodeView = view;
        // Each button gets its own listener object, which holds this binding and the target.
        view.setOnClickListener(new BaseLoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickEvent'");
        confirmView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'clickEvent'");
        backView = view;
        view.setOnClickListener(new ActivityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mAccountEt = null;
        target.mPasswordEt = null;

        // Clearing the listeners drops their reference to the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
