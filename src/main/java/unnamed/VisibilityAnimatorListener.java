/*
 * Transition listener for the host's action-mode view: on start it shows the view and announces
 * it, and on end it settles the alpha and lets go of the fade animator.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class VisibilityAnimatorListener extends ViewAnimatorListenerAdapter {

    public final ActionModeDelegate host;

    public VisibilityAnimatorListener(ActionModeDelegate host) {
        super();
        this.host = host;
    }

    @Override
    public void onTransitionStart(View view) {
        host.actionModeView.setVisibility(View.VISIBLE);
        // The window-state event lets accessibility services pick up the newly shown view.
        host.actionModeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // Insets are requested on the parent only when the parent is a View.
        if(host.actionModeView.getParent() instanceof View) {
            ViewCompatUtils.requestApplyInsets((View) host.actionModeView.getParent());
        }
    }

    @Override
    public void onTransitionEnd(View view) {
        host.actionModeView.setAlpha(1f);
        // The listener is cleared before the field is set to null, so that animator makes no more
        // calls back here.
        host.fadeAnimator.setListener((ViewAnimatorListener) null);
        host.fadeAnimator = null;
    }
}
