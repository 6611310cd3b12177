/*
 * Binds MyCustomerListFragment's refresh layout and RecyclerView fields to views found under the
 * given root, and sets them back to null on unbind. findRequiredViewAsType fails when a view is
 * missing or has the wrong type.
 */
package com.velvenix.trip.ui.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class MyCustomerListFragment_ViewBinding implements Unbinder {
  public MyCustomerListFragment target;

  @UiThread
  public MyCustomerListFragment_ViewBinding(MyCustomerListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerListFragment target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRcv = null;
  }
}
