/*
 * List adapter in which each row is a titled group of options shown in a nested grid, with at most
 * one option selected per group. setOptions must be called before the first setData. That first
 * setData builds per-row state: label and value lists copied from each option map, a clicked index
 * (-1 for none), a grid adapter and an empty selected value. Grid clicks update this state and
 * pass the whole selectedValues array to the listener; run() releases all of it.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.custom.NestGridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选筛选适配器
 */

public class MoreFiltrateAdapter extends BaseListAdapter<String> implements Callback {

    /**
     * Keys into each row's state map in optionMaps: the option labels shown in the grid, their
     * matching values, and the clicked option index.
     */
    public final String optionKeyField = "option_key";
    public final String optionValueField = "option_value";
    public final String clickPositionField = "option_current_click_pos";


    public Context context;
    public OnOptionSelectedListener clickListener;
    //主RecyclerView选择的item位置记录变量
    public int selectedPosition;
    /**
     * One LinkedHashMap per row, mapping each label to its value; insertion order fixes the order
     * of the options in the grid.
     */
    public List<LinkedHashMap<String, String>> options;
    /**
     * Selected value per row, indexed like the data list; it holds an empty string when nothing is
     * chosen.
     */
    public String[] selectedValues;
    public List<LinkedHashMap<String, Object>> optionMaps;
    public List<MoreOptionGridAdapter> moreAdapters;


    public MoreFiltrateAdapter(Context context) {
        super(context);
        this.context = context;
        optionMaps = new ArrayList<>();
        moreAdapters = new ArrayList<>();
    }

    @Override
    public void setData(List<String> datas) {
        super.setData(datas);
        // State is built only on the first call; later setData calls keep the existing selections
        // and grid adapters, so extra rows in a longer list get no state.
        if (selectedValues == null) {
            selectedValues = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put(optionKeyField, new ArrayList<String>());
                map.put(optionValueField, new ArrayList<String>());
                map.put(clickPositionField, -1);
                optionMaps.add(map);
                moreAdapters.add(new MoreOptionGridAdapter(context));
                selectedValues[i] = "";
            }
            //遍历options，设置key和value
            for (int i = 0; i < options.size(); i++) {
                Map<String, String> map = options.get(i);
                for (String key : map.keySet()) {
                    LogUtils.debug("key值: " + key);
                    LogUtils.debug("value值: " + map.get(key));
                    getOptionKeys(i).add(key);
                    getOptionValues(i).add(map.get(key));
                }
            }
        }
    }

    @Override
    public void convert(Context mContext, CommonViewHolder holder, String bean, final int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        NestGridView mGvMore = (NestGridView) holder.getView(R.id.gv_more);
        tvName.setText(bean);

        mGvMore.setTag(position);

        int pos = (int) mGvMore.getTag();
        if (pos == position) {
            LogUtils.debug("创建MoreOptionGridAdapter");
            // Each row reuses its own grid adapter, so the selection highlight survives rebinding.
            final MoreOptionGridAdapter adapter = moreAdapters.get(pos);
            adapter.setData(getOptionKeys(pos));
            mGvMore.setAdapter(adapter);
            mGvMore.setOnItemClickListener((parent, view, optionPosition, id) -> {
                LogUtils.debug("多选Item: " + getOptionValues(pos).get(optionPosition));
                // Click cycle for one row. With nothing chosen, the tapped option is selected;
                // tapping the chosen option again clears it and resets the value to ""; tapping a
                // different option moves the selection. For example: clicked -1, tap 2 gives 2;
                // tap 2 again gives -1 and ""; then tap 0 gives 0.
                selectedValues[pos] = getOptionValues(pos).get(optionPosition);
                //点击作用
                if (getClickPosition(pos) == -1) {
                    setClickPosition(pos, optionPosition);
                    adapter.setSelectedPosition(optionPosition);
                } else if (getClickPosition(pos) == optionPosition) {
                    setClickPosition(pos, -1);
                    adapter.setSelectedPosition(-1);
                    selectedValues[pos] = "";
                } else {
                    setClickPosition(pos, optionPosition);
                    adapter.setSelectedPosition(optionPosition);
                }
                // The listener receives the shared array itself, with one entry per row.
                if (clickListener != null) {
                    clickListener.onSelected(selectedValues);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_more_filtrate;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOptions(List<LinkedHashMap<String, String>> options) {
        CollectionUtils.clearIfNotEmpty(this.options);
        this.options = options;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Requires that setData has already run, since selectedValues and the per-row lists are
     * dereferenced.
     */
    public void clearSelections() {
        for (int i = 0; i < selectedValues.length; i++) {
            setClickPosition(i, -1);
            moreAdapters.get(i).setSelectedPosition(-1);
            selectedValues[i] = "";
        }
    }


    /**
     * Unchecked cast back from the Object-typed state map; setData creates these entries only as
     * ArrayList.
     */
    private List<String> getOptionKeys(int pos) {
        return (ArrayList<String>) optionMaps.get(pos).get(optionKeyField);
    }

    private List<String> getOptionValues(int pos) {
        return (ArrayList<String>) optionMaps.get(pos).get(optionValueField);
    }

    //点击的  对应条目
    private int getClickPosition(int pos) {
        return (int) optionMaps.get(pos).get(clickPositionField);
    }

    /**
     * Returns the live array, not a copy.
     */
    public String[] getSelectedValues() {
        return selectedValues;
    }

    private void setClickPosition(int pos, int position) {
        optionMaps.get(pos).put(clickPositionField, position);
    }

    @Override
    public void run() {
        CollectionUtils.clearIfNotEmpty(optionMaps);
        CollectionUtils.clearIfNotEmpty(moreAdapters);
        if (selectedValues != null && selectedValues.length > 0) {
            selectedValues = null;
        }
        if (clickListener != null) {
            clickListener = null;
        }
        optionMaps = null;
        moreAdapters = null;
    }
}
