/*
 * Binds FiltrateLoupanActivity's views: it finds the coordinator layout and search view in the
 * source view and sets them on the activity. The back button gets a GoBackClickListener. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.GoBackClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class FiltrateLoupanActivity_ViewBinding implements Unbinder {
    public FiltrateLoupanActivity target;

    public View goBackView;

    @UiThread
    public FiltrateLoupanActivity_ViewBinding(FiltrateLoupanActivity target) {
        // Looks views up under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FiltrateLoupanActivity_ViewBinding(final FiltrateLoupanActivity target, View source) {
        this.target = target;

        View view;
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
        // The back button is only a click target, not a field, so it is kept here only to clear
        // its listener later.
        view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'goBackEvent'");
        goBackView = view;
        view.setOnClickListener(new GoBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FiltrateLoupanActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoordinatorLayout = null;
        target.mSearchView = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
