/*
 * Applies each animation frame's value as both the X and Y scale of the bar's view, so the bar
 * grows or shrinks evenly.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar baseTransientBottomBar;

    public SnackbarScaleUpdateListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.baseTransientBottomBar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other value type fails this cast with
        // ClassCastException.
        float scale = (float) animator.getAnimatedValue();
        baseTransientBottomBar.view.setScaleX(scale);
        baseTransientBottomBar.view.setScaleY(scale);
    }
}
