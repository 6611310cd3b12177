/*
 * Runs the queued menu invalidations: each feature whose bit is set in the delegate's mask is
 * invalidated, then the pending state is cleared.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;

public class ResetRunnable
implements Runnable {
    public final PanelMenuDelegate delegate;

    public ResetRunnable(PanelMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // The two bits are tested separately, so both features may be invalidated in one run.
        if ((delegate.invalidatedFeatures & 1) != 0) {
            delegate.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
        if ((delegate.invalidatedFeatures & 4096) != 0) {
            delegate.invalidatePanelMenu(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR);
        }
        // Clears the posted flag and empties the mask once both bits have been handled.
        delegate.invalidatePosted = false;
        delegate.invalidatedFeatures = 0;
    }
}
