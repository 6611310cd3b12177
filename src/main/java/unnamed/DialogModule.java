/*
 * Holds the dialog fragment that DialogModuleFactory hands to the graph.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public class DialogModule {
    public final DialogFragment dialogFragment;

    public DialogModule(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
