/*
 * Builds each kind of popup content lazily and swaps it inside one FrameLayout, so the popup
 * window keeps a single content view. The option list is reloaded on every call. The more panel
 * keeps the rows and titles from its first call, along with the user's selections. All choices
 * leave through MoreOptionsEvent on the event bus instead of a callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.velvenix.trip.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of the filter popup: one container that shows either the single-choice option list
 * (tabs 0–2 and the sort button) or the "more" panel (one grid per row, reset and confirm).
 */
public class FilterPopupHelper {
    public final Context context;
    public final FrameLayout container;
    /**
     * Created on the first showOptions(tab, items) call and reused for every tab.
     */
    public FiltrateOptionView optionView;
    public View morePanel;
    public MoreFiltrateAdapter moreAdapter;

    public FilterPopupHelper(Context context) {
        this.context = context;
        container = new FrameLayout(context);
    }

    public void showOptions(int tab, List<Map<String, String>> items) {
        if (optionView == null) {
            optionView = new FiltrateOptionView(context);
        }
        // Reloaded on every call, since each tab supplies its own items.
        optionView.setOptions(context, tab, items);
        show(optionView);
    }

    /**
     * The "more" panel, built on first use: each choice relabels the tab (MoreOptionsEvent, not
     * final), reset clears every row, confirm applies the choices (final event).
     */
    public void showOptions(List<String> titles, List<LinkedHashMap<String, String>> rows) {
        // Only the first call uses titles and rows. Later calls show the panel as built, ignoring
        // new arguments and keeping earlier selections.
        if (morePanel == null) {
            morePanel = ViewUtils.inflate(context, R.layout.layout_more_filtrate);
            moreAdapter = new MoreFiltrateAdapter(context);
            moreAdapter.setOptions(rows);
            moreAdapter.setData(titles);
            moreAdapter.setOnOptionSelectedListener(values -> EventBusUtils.post(new MoreOptionsEvent(values, false)));
            ((ListView) morePanel.findViewById(R.id.lv_more)).setAdapter(moreAdapter);
            morePanel.findViewById(R.id.btn_more_reset).setOnClickListener(v -> {
                // The cleared selection is posted as non-final, so the tab label resets without
                // applying the filter.
                moreAdapter.clearSelections();
                EventBusUtils.post(new MoreOptionsEvent(moreAdapter.getSelectedValues(), false));
            });
            morePanel.findViewById(R.id.btn_more_confirm).setOnClickListener(v ->
                    EventBusUtils.post(new MoreOptionsEvent(moreAdapter.getSelectedValues(), true)));
        }
        show(morePanel);
    }

    private void show(View content) {
        // Does nothing when this content is already showing. Otherwise it removes the current
        // child first, so the container holds exactly one child.
        if (content.getParent() != container) {
            container.removeAllViews();
            container.addView(content);
        }
    }

    /**
     * The popup's content view: the same container every time.
     */
    public View getManageLayoutView() {
        return container;
    }
}
