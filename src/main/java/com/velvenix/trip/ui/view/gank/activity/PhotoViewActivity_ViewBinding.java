package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import unnamed.CallSuper;
import unnamed.CloseClickListener;
import unnamed.UiThread;
import unnamed.ViewFinder;

/**
 * Binds PhotoViewActivity's title, counter, pager and house title views and the close click;
 * unbind() undoes each assignment made here.
 */
public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity target;

  public View ivCloseView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotoViewTitleTv = ViewFinder.findViewAsType(source, R.id.tv_photo_view_title, "field 'mPhotoViewTitleTv'", TextView.class);
    target.mCountTv = ViewFinder.findViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
    target.mVp = ViewFinder.findViewAsType(source, R.id.vp_photo_view, "field 'mVp'", ViewPager.class);
    target.mHouseTitleTv = ViewFinder.findViewAsType(source, R.id.tv_house_title, "field 'mHouseTitleTv'", TextView.class);
    view = ViewFinder.findView(source, R.id.iv_close, "method 'closeClickEvent'");
    // Kept so unbind() can detach the close listener.
    ivCloseView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhotoViewTitleTv = null;
    target.mCountTv = null;
    target.mVp = null;
    target.mHouseTitleTv = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }

}
