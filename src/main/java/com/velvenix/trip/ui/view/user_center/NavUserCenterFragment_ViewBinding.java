/*
 * Binds NavUserCenterFragment's views: the constructor finds each required view in the source
 * layout, stores it in the fragment's public fields and attaches UserCenterClickListener to the
 * name and logout views. unbind clears those fields and removes the listeners, so the two
 * clickable views are kept here as well.
 */
package com.velvenix.trip.ui.view.user_center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import butterknife.internal.Utils;
import unnamed.UserCenterClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class NavUserCenterFragment_ViewBinding implements Unbinder {
  public NavUserCenterFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  public View unameView;

  public View loginOutView;

  @UiThread
  public NavUserCenterFragment_ViewBinding(final NavUserCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    target.mUavatarIv = Utils.findRequiredViewAsType(source, R.id.iv_uavatar, "field 'mUavatarIv'", ImageView.class);
    // Looked up as a plain View because it serves both the field and the click handler, then cast
    // to its field type.
    view = Utils.findRequiredView(source, R.id.tv_uame, "field 'mUnameTv' and method 'clickEvent'");
    target.mUnameTv = Utils.castView(view, R.id.tv_uame, "field 'mUnameTv'", TextView.class);
    unameView = view;
    view.setOnClickListener(new UserCenterClickListener(this, target));
    target.mUmobileTv = Utils.findRequiredViewAsType(source, R.id.tv_umobile, "field 'mUmobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'mLoginOutBtn' and method 'clickEvent'");
    target.mLoginOutBtn = Utils.castView(view, R.id.btn_login_out, "field 'mLoginOutBtn'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new UserCenterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NavUserCenterFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mUavatarIv = null;
    target.mUnameTv = null;
    target.mUmobileTv = null;
    target.mLoginOutBtn = null;

    unameView.setOnClickListener(null);
    unameView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
