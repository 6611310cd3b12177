/*
 * A frame view that shows a single-choice list of options and reports picks over an event bus.
 * setOptions flattens a list of maps into parallel key and value lists, fills the adapter, and
 * restores the row last picked for the given selectedIndex from selectionCache. Tapping a row
 * records it in that cache, marks it, and posts an OptionSelectedEvent with the chosen key and
 * value. Because the cache is keyed by selectedIndex, one view remembers separate picks for
 * several option groups, and setOptions must run before any tap since the click handler reads keys
 * and values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.velvenix.trip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

public class FiltrateOptionView extends FrameLayout {

    /**
     * Every constructor inflates the layout and creates the adapter and cache, so a view
     * inflated from XML is as ready for setOptions as one made in code.
     */
    public FiltrateOptionView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Field initializers run before this body, so selectionCount is already 5 here and the
        // cache starts sized for five groups.
        selectionCache = new SparseArrayCompat<>(selectionCount);
        initView();
    }

    public FiltrateOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        selectionCache = new SparseArrayCompat<>(selectionCount);
        initView();
    }

    public FiltrateOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        selectionCache = new SparseArrayCompat<>(selectionCount);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FiltrateOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        selectionCache = new SparseArrayCompat<>(selectionCount);
        initView();
    }

    public View getLayoutView() {
        return this;
    }

    public ListView listView;

    public Context context;

    public OptionAdapter adapter;

    public List<String> values;

    public List<String> keys;

    /**
     * Maps an option-group index (selectedIndex) to the row position last picked in that group.
     */
    public SparseArrayCompat<Integer> selectionCache;

    /**
     * Number of groups seeded with row 0 when the list is set up.
     */
    public int selectionCount = 5;

    /**
     * Cache key for the current option group, set by setOptions.
     */
    public int selectedIndex;

    public String selectedKey;

    public String selectedValue;

    private void initView() {
        View rootView = ViewUtils.inflate(context, R.layout.fragment_filtrate_option);
        listView = rootView.findViewById(R.id.lv_option);
        setupListView();

        addView(rootView);
    }

    private void setupListView() {
        adapter = new OptionAdapter(context);
        listView.setAdapter(adapter);
        listView.setDivider(ContextCompat.getDrawable(context, R.color.colorCuttingLine));
        listView.setDividerHeight(DensityUtils.dp2px(1.0F));

        // Seeds groups 0 to 4 with row 0 so a restore in setOptions finds an entry for each of
        // them.
        for (int i = 0; i < selectionCount; i++) {
            selectionCache.put(i, 0);
        }
        adapter.setSelectedPosition(0);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The pick is stored under the current group before notifying, so a later setOptions
            // for this group highlights the same row.
            selectionCache.put(selectedIndex, position);
            adapter.setSelectedPosition(position);

            // keys and values are filled in step, so one position yields the matching pair.
            selectedKey = keys.get(position);
            selectedValue = values.get(position);
            publishSelection();
        });

    }

    private void publishSelection() {
        // Nothing is posted until setOptions has filled both lists.
        if (!CollectionUtils.isNotEmpty(keys)) return;
        if (!CollectionUtils.isNotEmpty(values)) return;
        OptionSelectedEvent selection = new OptionSelectedEvent();
        // An empty key or value falls back to the first entry.
        selection.setKey(TextUtils.isEmpty(selectedKey) ? keys.get(0) : selectedKey);
        selection.setValue(TextUtils.isEmpty(selectedValue) ? values.get(0) : selectedValue);

        EventBusUtils.post(selection);
    }


    public void setOptions(Context context, int selectedIndex, List<Map<String, String>> datas) {
        this.context = context;
        // Set before the null check, so even a null list changes the group that later taps are
        // stored under.
        this.selectedIndex = selectedIndex;

        if (datas == null) return;

        // Fresh lists on each call, so options from an earlier call never remain; one map may add
        // several pairs, in its key-set order.
        keys = new ArrayList<>();
        values = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            Map<String, String> data = datas.get(i);
            for (String key : data.keySet()) {
                LogUtils.debug("key值: " + key);
                LogUtils.debug("value值: " + data.get(key));
                keys.add(key);
                values.add(data.get(key));
            }

        }

        adapter.setData(keys);
        // With five or more rows the list is capped at five 50dp rows plus one divider height, so
        // longer lists scroll.
        if (adapter.getCount() >= 5) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = (int) (listView.getDividerHeight() + context.getResources().getDimension(R.dimen.dp_50) * 5);
            listView.setLayoutParams(params);
        }

        // Restores the highlight and scroll position saved for this group.
        if (selectionCache != null && !selectionCache.isEmpty()) {
            final int index = this.selectionCache.get(this.selectedIndex);
            adapter.setSelectedPosition(index);
            // Deferred through the view's message queue so the scroll applies after the new data
            // has been set.
            listView.post(() -> listView.setSelection(index));
        }
    }
}
