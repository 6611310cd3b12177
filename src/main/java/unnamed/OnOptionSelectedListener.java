/*
 * Receives the values of all rows together, in one array indexed by row.
 */
package unnamed;

/**
 * A choice in the "more" panel: one value per row, "" where nothing is chosen.
 */
public interface OnOptionSelectedListener {
    void onSelected(String[] values);
}
