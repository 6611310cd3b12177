/*
 * Binds SearchActivity's search frame and SearchView into its fields and attaches a click
 * listener, built from this binding and the activity, to the cancel view. The one-argument
 * constructor searches the window's decor view. unbind clears the target first, so a second call
 * throws, and then it nulls both fields and detaches the cancel listener.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.SearchCancelClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchFl = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mSearchFl'", FrameLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
    // Held only so unbind can remove the listener.
    tvCancelView = view;
    view.setOnClickListener(new SearchCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSearchFl = null;
    target.mSearchView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }

}
