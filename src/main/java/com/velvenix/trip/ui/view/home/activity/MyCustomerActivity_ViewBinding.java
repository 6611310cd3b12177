/*
 * Butter Knife binding for MyCustomerActivity: it finds the toolbar, search view, tab layout and
 * ViewPager in a source view and stores them in the activity's fields, and unbind clears them
 * again.
 */
package com.velvenix.trip.ui.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  public MyCustomerActivity target;

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    // With no source given, the window's decor view is searched, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.module_xtablayout, "field 'mTbl'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.module_viewpager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchView = null;
    target.mTbl = null;
    target.mVp = null;
  }
}
