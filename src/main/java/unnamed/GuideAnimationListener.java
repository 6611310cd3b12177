package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;

/**
 * The login guide's exit animation: marks the guide closing, and closes it at the end.
 */
public class GuideAnimationListener extends AnimatorListenerAdapter {
    public final LoginGuideActivity activity;

    public GuideAnimationListener(LoginGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Set at the first callback, so the activity is marked as closing for the whole run of the
        // animation.
        LoginGuideActivity.setClosing(activity, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled exit still closes the guide.
        LoginGuideActivity.closeActivity(activity);
    }
}
