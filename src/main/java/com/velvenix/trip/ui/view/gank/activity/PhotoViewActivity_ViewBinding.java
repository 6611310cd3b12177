/*
 * Binds four views of PhotoViewActivity's layout into its fields, attaches a click listener built
 * from this binding and the activity to the close view, and undoes both on unbind. Views are
 * looked up under the given root, or under the window's decor view when only the activity is
 * passed. Each required lookup fails with its description text if the id is absent. unbind clears
 * the target before the fields, so a second call throws.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velvenix.trip.R;

import androidx.annotation.CallSuper;
import unnamed.PhotoViewClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity target;

  public View ivCloseView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotoViewTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_photo_view_title, "field 'mPhotoViewTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'mVp'", ViewPager.class);
    target.mHouseTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mHouseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClickEvent'");
    // Kept so unbind can detach the listener later.
    ivCloseView = view;
    view.setOnClickListener(new PhotoViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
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
