/*
 * Assigns NavHousingHeadlinesFragment's toolbar, tab layout and ViewPager from the inflated source
 * by id, throwing when a view is missing; unbind clears the three fields.
 */
package com.velvenix.trip.ui.view.headline;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class NavHousingHeadlinesFragment_ViewBinding implements Unbinder {
  public NavHousingHeadlinesFragment target;

  @UiThread
  public NavHousingHeadlinesFragment_ViewBinding(NavHousingHeadlinesFragment target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.module_xtablayout, "field 'mTbl'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.module_viewpager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavHousingHeadlinesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running again.
    this.target = null;

    target.mToolbar = null;
    target.mTbl = null;
    target.mVp = null;
  }
}
