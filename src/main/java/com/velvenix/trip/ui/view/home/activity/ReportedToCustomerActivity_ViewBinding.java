/*
 * Connects ReportedToCustomerActivity's view fields to the views of a layout and wires up its four
 * clickable views. The constructor finds each required view by id under the given root, which
 * defaults to the activity's decor view, casts it to the field's type and assigns it. Each of the
 * four clickable views gets a ReportedClickListener built from this binding and the activity, and
 * is also kept here so unbind can detach it. unbind may run only once: it clears the activity
 * reference, nulls every bound field and removes the four listeners.
 */
package com.velvenix.trip.ui.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import unnamed.ReportedClickListener;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ReportedToCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public ReportedToCustomerActivity activity;

    /**
     * These four views are kept so that unbind can remove their click listeners after the
     * activity's fields are cleared.
     */
    public View cancelCustomerNameView;
    public View cancelPhoneNumberView;
    public View businessStyleView;
    public View commitView;

    @UiThread
    public ReportedToCustomerActivity_ViewBinding(ReportedToCustomerActivity activity) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReportedToCustomerActivity_ViewBinding(ReportedToCustomerActivity activity, View source) {
        this.activity = activity;
        // The third argument names the field in the error raised when a required id is missing or
        // the view has the wrong type.
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mCustomerNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'mCustomerNameEdit'", EditText.class);
        activity.mGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'mGenderRadioGroup'", RadioGroup.class);
        activity.mCustomerPhoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'mCustomerPhoneEdit'", EditText.class);
        activity.mReportedRemarkEdit = Utils.findRequiredViewAsType(source, R.id.edit_reported_remark, "field 'mReportedRemarkEdit'", EditText.class);

        // For views that also take clicks, the lookup and the cast are separate steps, so the same
        // View can be stored for unbind and given a listener.
        View cancelCustomerNameIbtn = Utils.findRequiredView(source, R.id.ibtn_cancel_customer_name,
                "field 'mCancelCustomerNameIbtn' and method 'clickEvent'");
        activity.mCancelCustomerNameIbtn = Utils.castView(cancelCustomerNameIbtn, R.id.ibtn_cancel_customer_name,
                "field 'mCancelCustomerNameIbtn'", ImageButton.class);
        cancelCustomerNameView = cancelCustomerNameIbtn;
        cancelCustomerNameIbtn.setOnClickListener(new ReportedClickListener(this, activity));

        View cancelPhoneNumberIbtn = Utils.findRequiredView(source, R.id.ibtn_cancel_phone_number,
                "field 'mCancelPhoneNumberIbtn' and method 'clickEvent'");
        activity.mCancelPhoneNumberIbtn = Utils.castView(cancelPhoneNumberIbtn, R.id.ibtn_cancel_phone_number,
                "field 'mCancelPhoneNumberIbtn'", ImageButton.class);
        cancelPhoneNumberView = cancelPhoneNumberIbtn;
        cancelPhoneNumberIbtn.setOnClickListener(new ReportedClickListener(this, activity));

        View businessStyleTv = Utils.findRequiredView(source, R.id.tv_selected_business_style,
                "field 'mSelectedBusinessStyleTv' and method 'clickEvent'");
        activity.mSelectedBusinessStyleTv = Utils.castView(businessStyleTv, R.id.tv_selected_business_style,
                "field 'mSelectedBusinessStyleTv'", TextView.class);
        businessStyleView = businessStyleTv;
        businessStyleTv.setOnClickListener(new ReportedClickListener(this, activity));

        View commitBtn = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn' and method 'clickEvent'");
        activity.mCommitBtn = Utils.castView(commitBtn, R.id.btn_commit, "field 'mCommitBtn'", Button.class);
        commitView = commitBtn;
        commitBtn.setOnClickListener(new ReportedClickListener(this, activity));

        activity.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mContentCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportedToCustomerActivity activity = this.activity;
        if (activity == null) {
            // A second unbind fails here instead of nulling fields that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so the check above catches any later call.
        this.activity = null;

        activity.mToolbar = null;
        activity.mCustomerNameEdit = null;
        activity.mGenderRadioGroup = null;
        activity.mCustomerPhoneEdit = null;
        activity.mReportedRemarkEdit = null;
        activity.mCancelCustomerNameIbtn = null;
        activity.mCancelPhoneNumberIbtn = null;
        activity.mSelectedBusinessStyleTv = null;
        activity.mCommitBtn = null;
        activity.mContentCountTv = null;

        // Removing the listeners drops each ReportedClickListener, which holds this binding and
        // the activity.
        cancelCustomerNameView.setOnClickListener(null);
        cancelCustomerNameView = null;

        cancelPhoneNumberView.setOnClickListener(null);
        cancelPhoneNumberView = null;

        businessStyleView.setOnClickListener(null);
        businessStyleView = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
