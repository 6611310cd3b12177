/*
 * Starts the download activity's presenter once an animation finishes, reaching it through the
 * activity's static getPresenter accessor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;

/**
 * 在动画结束时通知 presenter。
 */
public class DownloadAnimationListener extends AnimatorListenerAdapter {

    public final DownloadActivity activity;

    public DownloadAnimationListener(DownloadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The presenter is then cast to DownloadPresenter; any other presenter type would throw
        // ClassCastException.
        super.onAnimationEnd(animation);
        ((DownloadPresenter) DownloadActivity.getPresenter(activity)).start();
    }

}
