/*
 * When the dropdown closes, tells the delegate it was dismissed, records the dismiss time and
 * unchecks the end icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener
implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        DropdownMenuEndIconDelegate.setDropdownShown(this.delegate, true);
        // Stores the wall-clock time of the dismissal in the delegate.
        DropdownMenuEndIconDelegate.setLastTouchTime(this.delegate, System.currentTimeMillis());
        this.delegate.endIconView.setChecked(false);
    }
}
