/*
 * Butter Knife binding for NavHomeFragment: the constructor finds the three @BindView views in
 * source and stores them in the fragment's fields, and unbind sets them back to null.
 */
package com.velvenix.trip.ui.view.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenix.trip.R;

public class NavHomeFragment_ViewBinding implements Unbinder {
  public NavHomeFragment target;

  @UiThread
  public NavHomeFragment_ViewBinding(NavHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRootCl'", ConstraintLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mNestedChildLl = Utils.findRequiredViewAsType(source, R.id.ll_nested_child, "field 'mNestedChildLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavHomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootCl = null;
    target.mSearchView = null;
    target.mNestedChildLl = null;
  }
}
