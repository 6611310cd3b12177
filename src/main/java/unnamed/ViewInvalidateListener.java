package unnamed;

import android.animation.ValueAnimator;

public class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final xU view;

    public ViewInvalidateListener(xU view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // postInvalidate queues a redraw and may be called from outside the UI thread.
        view.postInvalidate();
    }
}
