/*
 * Binds AttentionListActivity's toolbar, refresh layout and list: the constructor finds each
 * required view and stores it in the activity's public fields, and unbind clears them again.
 */
package com.velvenix.trip.ui.view.user_center.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AttentionListActivity_ViewBinding implements Unbinder {
  public AttentionListActivity activity;

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity activity) {
    // Uses the window's decor view as the root when searching for views.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity activity, View source) {
    this.activity = activity;

    // A missing view with this id makes the required lookup fail during binding.
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListActivity activity = this.activity;
    // The activity reference is nulled before the fields are cleared, so a second unbind throws
    // here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbar = null;
    activity.mRefreshLayout = null;
    activity.mRcv = null;
  }
}
