/*
 * Binds ShareActivity's root frame, panel and grid into its fields and attaches a listener, built
 * from this binding and the activity, to both the root and the cancel view. The one-argument form
 * searches the window's decor view. unbind can run only once: it clears the target first, so a
 * repeat call throws, and then it nulls the three fields and detaches both listeners.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.RootClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  public View flRootView;

  public View tvCancelView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The root is needed both as a field and as a click target, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'mRootFl' and method 'clickEvent'");
    target.mRootFl = Utils.castView(view, R.id.fl_root, "field 'mRootFl'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new RootClickListener(this, target));
    target.mShareCl = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'mShareCl'", ConstraintLayout.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
    // Kept, like the root view, so unbind can detach its listener.
    tvCancelView = view;
    view.setOnClickListener(new RootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootFl = null;
    target.mShareCl = null;
    target.mRcv = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }

}
