/*
 * Wraps a module as a Factory whose get always returns that module's single fragment.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;

public final class DialogModuleFactory {
    public static Factory<DialogFragment> create(DialogModule module) {
        return () -> module.dialogFragment;
    }
}
