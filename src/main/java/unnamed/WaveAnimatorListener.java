/*
 * Drives a WaveView through three progress phases from an animator's updates, redrawing the view
 * on every frame and flagging the animation finished when the third phase lands exactly on 3.
 */
package unnamed;

import android.animation.ValueAnimator;

public class WaveAnimatorListener
implements ValueAnimator.AnimatorUpdateListener
{
	public final WaveView view;

	public WaveAnimatorListener(final WaveView view) {

		this.view = view;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {

		// The progress runs through three phases; each phase adds its offset to the animated value.
		if (view.progress < 1.0f || view.progress >= 3.0f) {
			view.progress = ((Float) animation.getAnimatedValue());
		}
		else if (view.progress < 2.0f) {
			// Example: a progress of 1.0 with an animated value of 0.25 gives 1.25.
			view.progress = ((Float) animation.getAnimatedValue()) + 1.0f;
		}
		else if (view.progress < 3.0f) {
			view.progress = ((Float) animation.getAnimatedValue()) + 2.0f;
			if (view.progress == 3.0f) {
				view.animationFinished = true;
			}
		}
		view.invalidate();
	}
}
