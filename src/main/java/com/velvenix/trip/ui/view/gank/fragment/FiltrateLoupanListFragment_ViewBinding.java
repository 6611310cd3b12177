/*
 * Binds FiltrateLoupanListFragment's views from the inflated source view in the ButterKnife
 * manner: each required view is found by id and cast into the fragment's field, and the sort
 * button and overlay frame get click listeners. unbind reverses this, nulling the fields and
 * removing both listeners, and may run only once.
 */
package com.velvenix.trip.ui.view.gank.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import unnamed.FiltrateClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class FiltrateLoupanListFragment_ViewBinding implements Unbinder {
  public FiltrateLoupanListFragment target;

  /**
   * Kept so unbind can remove the click listeners from the sort button and overlay frame.
   */
  public View filtrateSortView;

  public View filtrateView;

  @UiThread
  public FiltrateLoupanListFragment_ViewBinding(final FiltrateLoupanListFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView methods throw when the id is absent from source, naming the
    // field in the message.
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.tbl_filtrate, "field 'mTbl'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_filtrate_sort, "field 'mFiltrateSortIbtn' and method 'clickEvent'");
    target.mFiltrateSortIbtn = Utils.castView(view, R.id.ibtn_filtrate_sort, "field 'mFiltrateSortIbtn'", ImageButton.class);
    filtrateSortView = view;
    // Each clickable view gets its own FiltrateClickListener, built from this binding and the
    // target.
    view.setOnClickListener(new FiltrateClickListener(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_filtrate, "field 'mFiltrateFl' and method 'clickEvent'");
    target.mFiltrateFl = Utils.castView(view, R.id.fl_filtrate, "field 'mFiltrateFl'", FrameLayout.class);
    filtrateView = view;
    view.setOnClickListener(new FiltrateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateLoupanListFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbl = null;
    target.mFiltrateSortIbtn = null;
    target.mRefreshLayout = null;
    target.mRcv = null;
    target.mFiltrateFl = null;

    filtrateSortView.setOnClickListener(null);
    filtrateSortView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
