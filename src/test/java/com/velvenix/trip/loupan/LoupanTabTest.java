/*
 * Robolectric tests of the property tab in MainActivity. openTab builds the activity, opens the
 * tab and waits until the list has rows and four filter tabs. It keeps the activity, tab fragment
 * and list in fields for each test. Tests change the query through the refresh layout, filter
 * popups, more panel or search view, mostly wrapped in reload. Titles and tab labels are therefore
 * read only after the adapter has been redrawn from the response.
 */
package com.velvenix.trip.loupan;

import static com.velvenix.trip.loupan.LoupanScreens.await;
import static com.velvenix.trip.loupan.LoupanScreens.click;
import static com.velvenix.trip.loupan.LoupanScreens.pick;
import static com.velvenix.trip.loupan.LoupanScreens.pickMore;
import static com.velvenix.trip.loupan.LoupanScreens.reload;
import static com.velvenix.trip.loupan.LoupanScreens.options;
import static com.velvenix.trip.loupan.LoupanScreens.tabLabels;
import static com.velvenix.trip.loupan.LoupanScreens.tapTab;
import static com.velvenix.trip.loupan.LoupanScreens.text;
import static com.velvenix.trip.loupan.LoupanScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;
import com.velvenix.trip.ui.view.loupan.NavLoupanFragment;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The property tab: its list, filter tabs, sort button, "more" panel and search bar. */
@RunWith(RobolectricTestRunner.class)
public class LoupanTabTest {
    /**
     * The five titles of the unfiltered first page, in order, which the tests expect back after
     * every reset.
     */
    private static final String[] PAGE_1 = {"江南悦府", "滨江云庐", "西溪和鸣", "之江公寓", "金鸡湖壹号"};

    private MainActivity main;
    private NavLoupanFragment tab;
    private FiltrateLoupanListFragment list;

    @Before
    public void openTab() {
        TestBackend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbtn_loupan));
        // Each link may still be null or empty while requests are in flight, so every step is
        // checked before the next is dereferenced.
        await(() -> main.loupanFragment != null && main.loupanFragment.listFragment != null
                && main.loupanFragment.listFragment.adapter != null
                && main.loupanFragment.listFragment.adapter.getItemCount() > 0
                && main.loupanFragment.listFragment.tabViews.size() == 4);
        tab = main.loupanFragment;
        list = tab.listFragment;
    }

    @Test
    public void listPagesToTheEndAndRefreshes() {
        assertEquals(Arrays.asList(PAGE_1), titles(list));
        // The first row shows unit and total price; the second has no price and shows the pending
        // text.
        assertEquals("32000元/㎡ · 总价280万起", text(list.mRcv.getChildAt(0), R.id.tv_loupan_price));
        assertEquals("价格待定", text(list.mRcv.getChildAt(1), R.id.tv_loupan_price));

        // Loading page 2 appends one property, so the list grows from 5 to 6 rows.
        reload(list, () -> list.mRefreshLayout.autoLoadMore());
        assertEquals("湖东新苑", titles(list).get(5));
        // Not wrapped in reload. The empty page changes nothing in the list, so the wait is on the
        // footer text instead.
        list.mRefreshLayout.autoLoadMore();   // page 3 is empty
        await(() -> text(list.getView(), R.id.tv_footer_message).equals("没有更多了"));
        // Once the end is reached, autoLoadMore does not start and returns false.
        assertFalse(list.mRefreshLayout.autoLoadMore());
        assertEquals(6, titles(list).size());

        // Refresh starts again from page 1, which drops the sixth row and restores the footer
        // text.
        reload(list, () -> list.mRefreshLayout.autoRefresh());
        assertEquals(Arrays.asList(PAGE_1), titles(list));
        assertEquals("上拉加载更多", text(list.getView(), R.id.tv_footer_message));
    }

    @Test
    public void areaOptionFiltersAndUnlimitedRestoresTheLabel() {
        assertEquals(Arrays.asList("区域", "价格", "排序", "更多"), tabLabels(list));

        tapTab(list, 0);
        assertTrue(list.popupWindow.isShowing());
        assertEquals(Arrays.asList("不限", "滨江", "西湖", "园区"), options(list));
        // pick closes the popup, relabels the tab with the chosen area and reloads the list.
        pick(list, "西湖");
        assertFalse(list.popupWindow.isShowing());
        assertEquals("西湖", tabLabels(list).get(0));
        assertEquals(Arrays.asList("西溪和鸣", "之江公寓"), titles(list));

        tapTab(list, 0);
        // Picking the unlimited option restores the default label and the unfiltered list.
        pick(list, "不限");
        assertEquals("区域", tabLabels(list).get(0));
        assertEquals(Arrays.asList(PAGE_1), titles(list));
    }

    @Test
    public void priceAndOrderOptionsCombine() {
        tapTab(list, 1);
        pick(list, "3-4万");
        assertEquals(Arrays.asList("江南悦府", "金鸡湖壹号"), titles(list));

        tapTab(list, 2);
        // The order pick keeps the price filter, so the results are both filtered and sorted, and
        // both tabs show their picks.
        pick(list, "价格从高到低");
        assertEquals(Arrays.asList("3-4万", "价格从高到低"), tabLabels(list).subList(1, 3));
        assertEquals(Arrays.asList("金鸡湖壹号", "江南悦府"), titles(list));
    }

    @Test
    public void sortButtonFiltersBySaleStatus() {
        // The sort button opens its own single-choice popup of sale statuses, separate from the
        // four tabs.
        click(list.mFiltrateSortIbtn);
        assertTrue(list.popupWindow.isShowing());
        assertEquals(Arrays.asList("不限", "在售", "待售", "售罄"), options(list));
        pick(list, "售罄");
        assertEquals(Arrays.asList("湖东新苑"), titles(list));
    }

    @Test
    public void moreOptionsRelabelApplyAndReset() {
        tapTab(list, 3);
        // One pick shows its own name on the tab. A second pick in another row switches the label
        // to the multiple-choice text.
        pickMore(list, 1, "别墅");
        assertEquals("别墅", tabLabels(list).get(3));
        pickMore(list, 2, "精装");
        assertEquals("多选", tabLabels(list).get(3));
        // Picks take effect only on confirm, which closes the popup and reloads.
        reload(list, () -> click(list.popupHelper.morePanel.findViewById(R.id.btn_more_confirm)));
        assertFalse(list.popupWindow.isShowing());
        assertEquals(Arrays.asList("西溪和鸣"), titles(list));

        tapTab(list, 3);
        // Reset restores the label at once, but the list reloads only after the next confirm.
        click(list.popupHelper.morePanel.findViewById(R.id.btn_more_reset));
        assertEquals("更多", tabLabels(list).get(3));
        reload(list, () -> click(list.popupHelper.morePanel.findViewById(R.id.btn_more_confirm)));
        assertEquals(Arrays.asList(PAGE_1), titles(list));
    }

    @Test
    public void searchBarSendsTheKeywordAndClearDropsIt() {
        // Submitting the query reloads the list with the keyword.
        reload(list, () -> tab.mSearchView.setQuery("园区", true));
        assertEquals(Arrays.asList("金鸡湖壹号", "湖东新苑"), titles(list));

        // The clear button empties the query and reloads without the keyword.
        reload(list, () -> click(tab.mSearchView.findViewById(R.id.search_close_btn)));
        assertEquals("", tab.mSearchView.getQuery().toString());
        assertEquals(Arrays.asList(PAGE_1), titles(list));
    }

    @Test
    public void itemOpensItsDetails() {
        // Called for its layout side effect, so that child 2 exists before it is tapped.
        titles(list);
        click(list.mRcv.getChildAt(2));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsLoupanActivity.class.getName(), started.getComponent().getClassName());
        // The third row opens its details with id "3".
        assertEquals("3", started.getStringExtra("details_id"));
    }
}
