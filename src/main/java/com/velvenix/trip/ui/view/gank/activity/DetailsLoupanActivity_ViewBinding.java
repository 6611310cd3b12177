/*
 * Connects DetailsLoupanActivity to its layout. The constructor looks up four views by id, checks
 * their types and stores them in the activity's fields. It also gives each of the four clickable
 * buttons a LoupanClickListener and keeps those buttons. unbind reverses this once, nulling the
 * activity's fields and detaching the listeners; a second call throws IllegalStateException.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import butterknife.internal.Utils;
import unnamed.LoupanClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class DetailsLoupanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the already-cleared flag.
   */
  public DetailsLoupanActivity target;

  /**
   * The four click targets are kept so unbind can remove their listeners.
   */
  public View attentionView;

  public View callView;

  public View reportView;

  public View forwardView;

  @UiThread
  public DetailsLoupanActivity_ViewBinding(DetailsLoupanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsLoupanActivity_ViewBinding(final DetailsLoupanActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.module_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScollView = Utils.findRequiredViewAsType(source, R.id.module_nested_scoll, "field 'mNestedScollView'", NestedScrollView.class);
    target.mNestedChildLl = Utils.findRequiredViewAsType(source, R.id.ll_nested_child, "field 'mNestedChildLl'", LinearLayout.class);
    // findRequiredView throws if the id is missing, using the quoted text to name the field and
    // method in its message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rbtn_attention, "field 'mAttentionRbtn' and method 'clickEvent'");
    target.mAttentionRbtn = Utils.castView(view, R.id.rbtn_attention, "field 'mAttentionRbtn'", RadioButton.class);
    attentionView = view;
    // Each button gets its own LoupanClickListener, built with this binding and the target.
    view.setOnClickListener(new LoupanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_call, "method 'clickEvent'");
    callView = view;
    view.setOnClickListener(new LoupanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_reported_to_customer, "method 'clickEvent'");
    reportView = view;
    view.setOnClickListener(new LoupanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_forward_to_promote, "method 'clickEvent'");
    forwardView = view;
    view.setOnClickListener(new LoupanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsLoupanActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNestedScollView = null;
    target.mNestedChildLl = null;
    target.mAttentionRbtn = null;

    // Removing the listeners drops the views' references to the listener objects built with the
    // target.
    attentionView.setOnClickListener(null);
    attentionView = null;
    callView.setOnClickListener(null);
    callView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
