package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshAnimatorListener extends AnimatorListenerAdapter {
  public final WaveView refreshLayout;

  public RefreshAnimatorListener(WaveView refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // While still refreshing, the rebound animation starts if one exists. Otherwise the wave
    // offset resets to 0.
    if (refreshLayout.refreshState == RefreshState.Refreshing) {
      ValueAnimator reboundAnimator = refreshLayout.reboundAnimator;
      if (reboundAnimator != null) {
        reboundAnimator.start();
      }
    } else {
      refreshLayout.waveOffset = 0;
    }
  }
}
