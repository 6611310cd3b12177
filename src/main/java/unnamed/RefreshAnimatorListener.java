/*
 * When a WaveView animation ends, starts the view's rebound animator if the view is still
 * Refreshing and that animator exists; in any other state it resets waveOffset to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshAnimatorListener extends AnimatorListenerAdapter {
  public final WaveView waveView;

  public RefreshAnimatorListener(WaveView waveView) {
    this.waveView = waveView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (waveView.refreshState == RefreshState.Refreshing) {
      ValueAnimator reboundAnimator = waveView.reboundAnimator;
      if (reboundAnimator != null) {
        reboundAnimator.start();
      }
    } else {
      waveView.waveOffset = 0;
    }
  }
}
