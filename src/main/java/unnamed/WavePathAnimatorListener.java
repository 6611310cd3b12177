/*
 * Each animation frame, rebuilds a WaveView's shared Path from the animated value and the view's
 * width, then asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Path;

public class WavePathAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WavePathAnimatorListener(WaveView view) {
        this.view = view;
    }

    /**
     * Builds three quadratic curves from x=0 to the full width. The ends are at y=0, the thirds
     * dip to 0.5 * value, and the middle control point is at 1.4 * value. Example: width 300 and
     * value 100 give points (99.9, 50), (199.8, 50) and (300, 0).
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value must be a Float, as ValueAnimator.ofFloat gives; an int animator makes this
        // cast throw ClassCastException.
        float animatedValue = (Float) animation.getAnimatedValue();

        // The curves of the previous frame are dropped first, so only this frame's are drawn.
        view.path.reset();
        view.path.moveTo(0.0F, 0.0F);
        Path path = view.path;
        // Every y scales with the value, so a value of 0 draws a flat line along y=0.
        path.quadTo((float) view.width * 0.25F, 0.0F, (float) view.width * 0.333F, animatedValue * 0.5F);
        path.quadTo((float) view.width * 0.5F, 1.4F * animatedValue, (float) view.width * 0.666F, animatedValue * 0.5F);
        path.quadTo((float) view.width * 0.75F, 0.0F, (float) view.width, 0.0F);
        // postInvalidate schedules a redraw and may be called off the UI thread.
        view.postInvalidate();
    }
}
