/*
 * Hides three views when an animation ends, then reports state 1 to the controller.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 在动画结束时隐藏views。
 */
public class HideViewsListener extends AnimatorListenerAdapter {

    public final Controller controller;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public HideViewsListener(Controller controller,
                             View firstView,
                             View secondView,
                             View thirdView) {

        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE removes the views from layout as well as hiding them. They are hidden before the
        // state change, so setState(1) runs with them already gone.
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        thirdView.setVisibility(View.GONE);
        controller.setState(1);
    }

}
