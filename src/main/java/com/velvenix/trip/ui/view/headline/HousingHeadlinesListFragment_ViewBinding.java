/*
 * Assigns HousingHeadlinesListFragment's refresh layout and RecyclerView from the inflated source
 * by id, throwing if either is missing; unbind sets both fields back to null.
 */
package com.velvenix.trip.ui.view.headline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class HousingHeadlinesListFragment_ViewBinding implements Unbinder {
  public HousingHeadlinesListFragment target;

  @UiThread
  public HousingHeadlinesListFragment_ViewBinding(HousingHeadlinesListFragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHeadlinesListFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRcv = null;
  }
}
