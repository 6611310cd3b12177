/*
 * Helpers shared by the property tests to drive the list screen and read it back. Waits go through
 * TestBackend.idleUntil while the clock advances 100 ms each round. reload registers an adapter
 * observer before running its action, so even a quick response is seen. The pick helpers read the
 * open popup through popupHelper, so a popup must be open before they are called. titles forces a
 * tall layout first so every row is counted.
 */
package com.velvenix.trip.loupan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.FiltrateOptionView;

/** Drives the property list screen as a user does and reads what it shows. */
final class LoupanScreens {

    /** Runs the main looper (clock included, for the refresh animations) until the condition holds. */
    static void await(BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            // Moving the clock each round lets timed refresh and load-more steps run, which plain
            // idling would leave pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps the view and lets the tap settle (ButterKnife ignores a second tap until then). */
    static void click(View view) {
        view.performClick();
        // idle() runs only the tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Does the action and waits until the list has been redrawn from a response. */
    static void reload(FiltrateLoupanListFragment list, Runnable action) {
        // A one-element array lets the anonymous observer bump a counter that this method then
        // reads.
        int[] changes = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        // Only onChanged is counted, so the wait ends on a full data-set change and not on range
        // insertions. Registering before the action also catches a synchronous notification.
        list.adapter.registerAdapterDataObserver(observer);
        action.run();
        await(() -> changes[0] > 0);
        list.adapter.unregisterAdapterDataObserver(observer);
        // Two seconds of clock time let the refresh header or footer finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The property names the list shows, top to bottom. */
    static List<String> titles(FiltrateLoupanListFragment list) {
        RecyclerView rv = list.mRcv;
        // A fixed 1080×20000 px size lays out every row at once, so getChildCount equals the item
        // count for lists that fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(text(rv.getChildAt(i), R.id.tv_loupan_title));
        }
        return titles;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> tabLabels(FiltrateLoupanListFragment list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.tabViews.size(); i++) {
            // Each tab's entry maps textViewKey to its label TextView.
            labels.add(((TextView) list.tabViews.get(i).get(list.textViewKey)).getText().toString());
        }
        return labels;
    }

    /**
     * Unlike click, this does not idle the looper. The tests check isShowing right after, so the
     * tab tap opens the popup without posted work.
     */
    static void tapTab(FiltrateLoupanListFragment list, int index) {
        ((TabLayout) list.mTbl.getChildAt(0)).getTabAt(index).view.performClick();
    }

    /** The options of the open single-choice popup. */
    static List<String> options(FiltrateLoupanListFragment list) {
        return list.popupHelper.optionView.keys;
    }

    /** Picks an option by name in the open single-choice popup. */
    static void pick(FiltrateLoupanListFragment list, String name) {
        FiltrateOptionView view = list.popupHelper.optionView;
        // The option's index in keys serves as both position and id in the item click.
        int position = view.keys.indexOf(name);
        reload(list, () -> view.listView.performItemClick(view.listView, position, position));
    }

    /** Taps an option cell of a row of the "more" panel. */
    static void pickMore(FiltrateLoupanListFragment list, int row, String name) {
        ListView rows = list.popupHelper.morePanel.findViewById(R.id.lv_more);
        // A convertView of null asks the adapter for the row's view, and the click then goes to
        // that row's grid.
        GridView grid = list.popupHelper.moreAdapter.getView(row, null, rows).findViewById(R.id.gv_more);
        // The cell index is the name's position among that row's keys, in the map's iteration
        // order.
        int position = new ArrayList<>(list.presenter.getMoreItems().get(row).keySet()).indexOf(name);
        // Not wrapped in reload, because a pick in the more panel only relabels the tab. The list
        // reloads on confirm.
        grid.performItemClick(grid, position, position);
    }
}
