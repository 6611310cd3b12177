/*
 * Binds DownloadActivity's views: the constructor finds each required view in the source view and
 * writes it into the activity's fields. The install and cancel views both get an
 * InstallClickListener. unbind reverses this once, clearing fields and listeners.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.InstallClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity target;

    public View installView;
    public View cancelView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all of these views.
        target.mRootFl = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootFl'", FrameLayout.class);
        target.mDownloadPb = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'mDownloadPb'", ProgressBar.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mSizeTv'", TextView.class);
        // The install view is looked up once and serves as both the mInstallTv field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_install, "field 'mInstallTv' and method 'clickEvent'");
        target.mInstallTv = Utils.castView(view, R.id.tv_install, "field 'mInstallTv'", TextView.class);
        installView = view;
        // Both clickable views share the same listener type, which receives this binding and the
        // activity.
        view.setOnClickListener(new InstallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
        cancelView = view;
        view.setOnClickListener(new InstallClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        // A second unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootFl = null;
        target.mDownloadPb = null;
        target.mProgressTv = null;
        target.mSizeTv = null;
        target.mInstallTv = null;

        // Listeners are removed and the view references dropped so the binding holds no views
        // after unbind.
        installView.setOnClickListener(null);
        installView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
