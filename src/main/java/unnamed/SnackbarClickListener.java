/*
 * Wraps a click listener for a Snackbar action: on click it runs the wrapped listener first, then
 * passes DISMISS_EVENT_ACTION to the snackbar's a method.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarClickListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        snackbar.a(Snackbar.Callback.DISMISS_EVENT_ACTION);
    }
}
