/*
 * List adapter for a filter popup's option names. setSelectedPosition stores the index and
 * redraws, and convert marks the matching row through the activated state, which the row layout
 * can style.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.velvenix.trip.R;

/**
 * Option names of a filter popup; the selected one is highlighted (-1: none).
 */
public class OptionAdapter extends BaseListAdapter<String> {
    public int selectedPosition = -1;

    public OptionAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filtrate_option;
    }

    @Override
    public void convert(Context context, CommonViewHolder holder, String item, int position) {
        TextView name = (TextView) holder.getView(R.id.tv_option);
        name.setText(item);
        // Every row is rebound after a change, so the row highlighted before loses its activated
        // state.
        name.setActivated(position == selectedPosition);
    }
}
