/*
 * A debounced ButterKnife click listener that sends a clicked view of DownloadActivity to the
 * activity's clickEvent, which tells the views apart.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks of DownloadActivity's views to its clickEvent.
 */
public class InstallClickListener extends DebouncingOnClickListener {
    public final DownloadActivity_ViewBinding binding;
    public final DownloadActivity activity;

    public InstallClickListener(DownloadActivity_ViewBinding binding, DownloadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps inside the base class's debounce window never reach this call, so
        // clickEvent sees at most one of them.
        activity.clickEvent(view);
    }
}
