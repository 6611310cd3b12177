/*
 * Drives the search page from three entry points and checks where a submitted query ends up. From
 * the home tab it opens the filtered result screen with the query and four filter tabs. From a
 * page built with return_to_previous_page false, the query is posted as a SearchEvent and the page
 * finishes. An empty query only shows a toast. The last test posts a SearchEvent itself and checks
 * that the loupan tab's search view and list follow it.
 */
package com.velvenix.trip.loupan;

import static com.velvenix.trip.loupan.LoupanScreens.await;
import static com.velvenix.trip.loupan.LoupanScreens.click;
import static com.velvenix.trip.loupan.LoupanScreens.pick;
import static com.velvenix.trip.loupan.LoupanScreens.reload;
import static com.velvenix.trip.loupan.LoupanScreens.tapTab;
import static com.velvenix.trip.loupan.LoupanScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventBusUtils;
import unnamed.SearchEvent;

/** The search page and the search results it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Types the query into the search page and presses the keyboard's search key. */
    private static void search(SearchActivity page, String query) {
        // The false argument sets the text without submitting it, so the editor action on the next
        // line is the only submit and exactly one query is expected to arrive.
        page.mSearchView.setQuery(query, false);
        ((TextView) page.mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Runs the page through Robolectric's full create-to-resume cycle with the flag in its Intent.
     * The tests only show what false does: the query is posted on the bus and the page finishes.
     */
    private static SearchActivity openSearch(boolean returnToPreviousPage) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)
                .putExtra("return_to_previous_page", returnToPreviousPage);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void homeSearchOpensTheMatchingPropertiesWithTheirFilters() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.homeFragment != null && main.homeFragment.mSearchView != null);
        click(main.homeFragment.mSearchView);
        // getNextStartedActivity removes the intent it returns, so the search page is built from
        // exactly the intent that the click produced.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();

        search(page, "江");
        Intent toResults = shadowOf(page).getNextStartedActivity();
        assertEquals(FiltrateLoupanActivity.class.getName(), toResults.getComponent().getClassName());
        FiltrateLoupanActivity results = Robolectric.buildActivity(FiltrateLoupanActivity.class, toResults).setup().get();
        // The condition holds only once the adapter has rows and all four filter tabs exist, so
        // the tab tap below cannot reach a tab that has not been built yet.
        await(() -> results.listFragment.adapter != null && results.listFragment.adapter.getItemCount() > 0
                && results.listFragment.tabViews.size() == 4);
        assertEquals("江", results.mSearchView.getQuery().toString());
        assertEquals(Arrays.asList("江南悦府", "滨江云庐", "之江公寓"), titles(results.listFragment));

        // Choosing one option in the first tab narrows the three keyword matches to one, so that
        // tab's filter is applied on top of the keyword rather than replacing it.
        tapTab(results.listFragment, 0);
        pick(results.listFragment, "西湖");
        assertEquals(Arrays.asList("之江公寓"), titles(results.listFragment));
    }

    public static class Receiver {
        /**
         * Keeps every query in arrival order, duplicates included, so a second delivery of the
         * same event becomes a second entry and fails the single-element asserts.
         */
        final List<String> queries = new ArrayList<>();

        @Subscribe
        public void onSearch(SearchEvent event) {
            queries.add(event.getQuery());
        }
    }

    @Test
    public void searchForThePreviousPageHandsTheKeywordBackAndCloses() {
        Receiver receiver = new Receiver();
        EventBusUtils.register(receiver);
        SearchActivity page = openSearch(false);

        search(page, "张伟");
        // Unregistered before the asserts, so a failing assert cannot leave the receiver on the
        // shared bus for later tests.
        EventBusUtils.unregister(receiver);
        assertEquals(Arrays.asList("张伟"), receiver.queries);
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void emptyQueryDoesNothing() {
        SearchActivity page = openSearch(true);

        search(page, "");
        // The toast is read right after search with no idling, so the page must refuse the empty
        // query synchronously.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void searchEventReachesThePropertyTabOnceAndTheOtherSubscribers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbtn_loupan));
        await(() -> main.loupanFragment != null && main.loupanFragment.listFragment != null
                && main.loupanFragment.listFragment.adapter != null
                && main.loupanFragment.listFragment.adapter.getItemCount() > 0);
        Receiver receiver = new Receiver();
        EventBusUtils.register(receiver);

        // Nothing is typed into the fragment's own search view, so the query asserted on it below
        // must have been copied from the posted event.
        reload(main.loupanFragment.listFragment, () -> EventBusUtils.post(new SearchEvent("滨江")));
        EventBusUtils.unregister(receiver);
        assertEquals(Arrays.asList("滨江"), receiver.queries);
        assertEquals("滨江", main.loupanFragment.mSearchView.getQuery().toString());
        assertEquals(Arrays.asList("江南悦府", "滨江云庐"), titles(main.loupanFragment.listFragment));
    }
}
