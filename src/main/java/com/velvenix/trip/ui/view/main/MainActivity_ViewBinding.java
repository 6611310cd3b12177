/*
 * Connects MainActivity's four bottom navigation views to click handling and removes it on unbind.
 * Each view gets its own NavClickListener, built from this binding and the activity. The views are
 * kept in fields so unbind can take the listeners off.
 */
package com.velvenix.trip.ui.view.main;

import android.view.View;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.NavClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View homeView;

  public View loupanView;

  public View latestNewsView;

  public View myView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no separate root given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method and appears in findRequiredView's error when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.rbtn_home, "method 'navClickEvent'");
    homeView = view;
    view.setOnClickListener(new NavClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_loupan, "method 'navClickEvent'");
    loupanView = view;
    view.setOnClickListener(new NavClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_latest_news, "method 'navClickEvent'");
    latestNewsView = view;
    view.setOnClickListener(new NavClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rbtn_my, "method 'navClickEvent'");
    myView = view;
    view.setOnClickListener(new NavClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners releases the NavClickListener instances, which hold this binding and
    // the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    loupanView.setOnClickListener(null);
    loupanView = null;
    latestNewsView.setOnClickListener(null);
    latestNewsView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
