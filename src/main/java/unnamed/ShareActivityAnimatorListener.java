/*
 * Marks the ShareActivity as animating when the animation starts, and passes the activity to
 * ShareActivity.finishShare when it ends; this listener never clears the flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.trip.ui.view.gank.activity.ShareActivity;

public class ShareActivityAnimatorListener extends AnimatorListenerAdapter {

  public final ShareActivity activity;

  public ShareActivityAnimatorListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.animating = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ShareActivity.finishShare(activity);
  }
}
