package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener
implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate delegate;

    public DropdownDismissListener(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        // Records when the dropdown closed along with the flag, then unchecks the end icon to
        // match.
        DropdownEndIconDelegate.setDropdownShown(this.delegate, true);
        DropdownEndIconDelegate.setDropdownShownAt(this.delegate, System.currentTimeMillis());
        this.delegate.endIconView.setChecked(false);
    }
}
