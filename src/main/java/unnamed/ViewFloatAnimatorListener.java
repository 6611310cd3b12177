/*
 * On each animation frame, copies the animated Float into waveView.t and triggers a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ViewFloatAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView waveView;

    public ViewFloatAnimatorListener(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that yields Float values; any other value type throws
        // ClassCastException.
        waveView.t = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        waveView.invalidate();
    }
}
