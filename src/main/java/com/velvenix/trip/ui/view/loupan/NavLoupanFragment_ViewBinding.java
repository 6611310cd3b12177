/*
 * Binds NavLoupanFragment's search root layout and search view fields to views found under the
 * given root, and sets them to null on unbind. A missing view, or one of the wrong type, makes the
 * lookup fail.
 */
package com.velvenix.trip.ui.view.loupan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class NavLoupanFragment_ViewBinding implements Unbinder {
  public NavLoupanFragment target;

  @UiThread
  public NavLoupanFragment_ViewBinding(NavLoupanFragment target, View source) {
    this.target = target;

    target.mSearchRootFl = Utils.findRequiredViewAsType(source, R.id.fl_search_root, "field 'mSearchRootFl'", FrameLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavLoupanFragment target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchRootFl = null;
    target.mSearchView = null;
  }
}
