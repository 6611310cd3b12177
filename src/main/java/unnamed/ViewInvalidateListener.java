/*
 * Redraws a view on every animation frame. postInvalidate lets the redraw request come from any
 * thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewInvalidateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.postInvalidate();
    }
}
