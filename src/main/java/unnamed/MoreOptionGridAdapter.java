/*
 * Reuses OptionAdapter's binding and selection highlight unchanged and only swaps the row layout
 * for item_more_option.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;

/**
 * The options of one row of the "more" panel, as boxed grid cells.
 */
public class MoreOptionGridAdapter extends OptionAdapter {

    public MoreOptionGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_more_option;
    }
}
