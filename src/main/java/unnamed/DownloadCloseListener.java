/*
 * Closes the download screen through DownloadActivity's static closeActivity when the attached
 * animation ends. The other callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;

/**
 * Closes the download page when its fade-out ends.
 */
public class DownloadCloseListener extends AnimatorListenerAdapter {
    public final DownloadActivity activity;

    public DownloadCloseListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled fade still closes the screen.
        DownloadActivity.closeActivity(activity);
    }
}
