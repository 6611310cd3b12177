/*
 * Share screen click bridge: every view this debounced listener is attached to ends up in one
 * activity handler, which receives the tapped view to tell them apart. The binding is only stored.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.ShareActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks of ShareActivity's views to its clickEvent.
 */
public class RootClickListener extends DebouncingOnClickListener {
    public final ShareActivity_ViewBinding binding;
    public final ShareActivity activity;

    public RootClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickEvent(view);
    }
}
