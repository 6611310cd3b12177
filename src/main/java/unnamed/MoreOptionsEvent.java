/*
 * Immutable carrier of the panel's per-row values plus a flag that separates in-progress changes
 * from the confirmed choice; the array is stored as given, so later writes by the sender show
 * through.
 */
package unnamed;

/**
 * The "more" panel's choices, one value per row ("" for none); final once confirmed.
 */
public class MoreOptionsEvent {
    public final String[] options;
    public final boolean isFinal;

    public MoreOptionsEvent(String[] options, boolean isFinal) {
        this.options = options;
        this.isFinal = isFinal;
    }

    public String[] getOptions() {
        return options;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
