/*
 * Robolectric tests of how the property filter popups close and how the results and search screens
 * exit. Each list test reaches a FiltrateLoupanListFragment, either in MainActivity's property tab
 * or in FiltrateLoupanActivity started with a keyword. It waits with awaitLoaded until the rows
 * and all four filter tabs exist, then taps through LoupanScreens. It checks popup state, overlay
 * visibility, list contents and isFinishing.
 */
package com.velvenix.trip.loupan;

import static com.velvenix.trip.loupan.LoupanScreens.await;
import static com.velvenix.trip.loupan.LoupanScreens.click;
import static com.velvenix.trip.loupan.LoupanScreens.reload;
import static com.velvenix.trip.loupan.LoupanScreens.tabLabels;
import static com.velvenix.trip.loupan.LoupanScreens.tapTab;
import static com.velvenix.trip.loupan.LoupanScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.FiltrateOptionView;

/** How filter popups close, and the results page's clear and back buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoupanRulesTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static void awaitLoaded(FiltrateLoupanListFragment list) {
        // Needs four tab views as well as rows, because tapTab and tabLabels index into tabViews.
        await(() -> list.adapter != null && list.adapter.getItemCount() > 0 && list.tabViews.size() == 4);
    }

    @Test
    public void popupClosesByOverlayTabSortButtonAndBottomTabWithoutFiltering() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbtn_loupan));
        // The property tab and its list fragment may still be null right after the tap, so both
        // are checked before use.
        await(() -> main.loupanFragment != null && main.loupanFragment.listFragment != null);
        FiltrateLoupanListFragment list = main.loupanFragment.listFragment;
        awaitLoaded(list);

        tapTab(list, 0);
        assertEquals(View.VISIBLE, list.mFiltrateFl.getVisibility());
        // Tapping the overlay mFiltrateFl closes the popup and hides the overlay itself.
        click(list.mFiltrateFl);
        assertFalse(list.popupWindow.isShowing());
        assertEquals(View.GONE, list.mFiltrateFl.getVisibility());

        tapTab(list, 0);
        assertTrue(list.popupWindow.isShowing());
        // A second tap on the same tab closes its popup again.
        tapTab(list, 0);
        assertFalse(list.popupWindow.isShowing());

        click(list.mFiltrateSortIbtn);
        assertTrue(list.popupWindow.isShowing());
        click(list.mFiltrateSortIbtn);
        assertFalse(list.popupWindow.isShowing());

        tapTab(list, 1);
        // Switching to the home tab closes the open price popup without applying it. Labels stay
        // at their defaults and all five rows remain.
        click(main.findViewById(R.id.rbtn_home));
        assertFalse(list.popupWindow.isShowing());
        assertEquals(Arrays.asList("区域", "价格", "排序", "更多"), tabLabels(list));
        assertEquals(5, titles(list).size());
    }

    @Test
    public void optionViewMadeAsFromXmlTakesItsOptions() {
        // Uses the two-argument constructor that layout inflation calls, here with null
        // attributes.
        FiltrateOptionView view = new FiltrateOptionView(ApplicationProvider.getApplicationContext(), null);
        view.setOptions(ApplicationProvider.getApplicationContext(), 0,
                Arrays.asList(Collections.singletonMap("不限", ""), Collections.singletonMap("滨江", "1")));
        // Both option maps become rows of the list adapter.
        assertEquals(2, view.listView.getAdapter().getCount());
    }

    @Test
    public void resultsPageClearDropsTheKeywordTapClosesFiltersBackCloses() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FiltrateLoupanActivity.class)
                .putExtra("search_content", "园区");
        FiltrateLoupanActivity results = Robolectric.buildActivity(FiltrateLoupanActivity.class, intent).setup().get();
        FiltrateLoupanListFragment list = results.listFragment;
        awaitLoaded(list);
        assertEquals(Arrays.asList("金鸡湖壹号", "湖东新苑"), titles(list));

        tapTab(list, 2);
        // Touching the search field while a filter popup is open closes that popup.
        click(results.mSearchView.findViewById(R.id.search_src_text));
        assertFalse(list.popupWindow.isShowing());

        // Clearing the search reloads without the keyword. reload waits for the redraw, after
        // which the five first-page rows are back.
        reload(list, () -> click(results.mSearchView.findViewById(R.id.search_close_btn)));
        assertEquals(5, titles(list).size());

        click(results.findViewById(R.id.ibtn_go_back));
        assertTrue(results.isFinishing());
    }

    @Test
    public void searchPageCancelCloses() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)
                .putExtra("return_to_previous_page", true);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The page opened with return_to_previous_page finishes when cancel is tapped.
        click(page.findViewById(R.id.tv_cancel));
        assertTrue(page.isFinishing());
    }
}
