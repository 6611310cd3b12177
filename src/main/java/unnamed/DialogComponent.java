/*
 * Exposes the dialog fragment a dialog graph was built for.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public interface DialogComponent {
    DialogFragment dialogFragment();
}
