/*
 * Robolectric tests of the news tab in MainActivity. page(i) opens the tab from the bottom bar,
 * waits for the category request to fill the pager, selects tab i and waits until that page's list
 * has rows. Tests then read texts through Screens.texts, drive the refresh layout for paging, and
 * check the activities started by item and share taps. page() sets the main field that later steps
 * read, so every test calls it first.
 */
package com.velvenix.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.DefaultWebViewActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;
import com.velvenix.trip.ui.view.headline.HousingHeadlinesListFragment;
import com.velvenix.trip.ui.view.headline.NavHousingHeadlinesFragment;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import unnamed.EventBusUtils;
import unnamed.LoginEvent;

/**
 * The news tab: news/indexType categories as tabs, each a paged news/index list of its typeid.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }
    private MainActivity main;

    /** The news tab opened from the bottom bar, page i loaded. */
    private HousingHeadlinesListFragment page(int i) {
        main = Screens.main();
        Screens.tap(main.findViewById(R.id.rbtn_latest_news));
        NavHousingHeadlinesFragment nav = main.housingHeadlinesFragment;
        // The pager stays empty and the tabs cannot be tapped until the category request answers.
        TestBackend.idleUntil(() -> nav.pagerAdapter.getCount() > 0);
        Screens.settle();
        // The TabLayout is the first child of mTbl. The first tab starts selected, so only other
        // indices need a tap.
        if (i > 0) Screens.tap(((TabLayout) nav.mTbl.getChildAt(0)).getTabAt(i).view);
        HousingHeadlinesListFragment page = (HousingHeadlinesListFragment) nav.pagerAdapter.getItem(i);
        // adapter is null until the page has been set up, hence the null check before counting
        // rows.
        TestBackend.idleUntil(() -> page.adapter != null && page.adapter.getItemCount() > 0);
        return page;
    }

    private static void animate() {
        // 1.5 s of looper time lets the refresh header and footer animations finish, because they
        // run on the clock rather than as idle tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void categoriesBecomeTabsEachListingItsType() {
        HousingHeadlinesListFragment first = page(0);
        assertEquals(Arrays.asList("楼市动态", "政策解读", "购房知识"),
                Screens.texts(main.housingHeadlinesFragment.mTbl));
        assertEquals("春季房展会下周开幕", Screens.texts(first.mRcv).get(0));

        // A fresh activity with its second tab selected. Each of the two rows gives title, date
        // and share label, hence six texts.
        HousingHeadlinesListFragment policy = page(1);      // typeid 2
        assertEquals(2, policy.adapter.getItemCount());
        assertEquals(Arrays.asList("公积金贷款额度上调解读", "2025-03-30", "分享", "新房预售资金监管新规", "2025-03-10", "分享"),
                Screens.texts(policy.mRcv));
    }

    @Test
    public void pullUpLoadsPageByPageUntilAnEmptyPageAndPullDownStartsAgain() {
        HousingHeadlinesListFragment page = page(0);
        TextView footer = page.getView().findViewById(R.id.tv_footer_message);
        // The first page holds 10 items. The second page adds one, giving 11.
        assertEquals(10, page.adapter.getItemCount());
        page.mRefreshLayout.autoLoadMore();
        TestBackend.idleUntil(() -> page.adapter.getItemCount() == 11);
        animate();
        // Screens.waitFor also moves the clock, which the footer needs to change to its no-more
        // text.
        page.mRefreshLayout.autoLoadMore();                 // page 3 is empty: the end
        Screens.waitFor(() -> "没有更多了".contentEquals(footer.getText()));
        animate();
        // The empty page appended nothing.
        assertEquals(11, page.adapter.getItemCount());

        // Refresh reloads page 1. This replaces the 11 items with the first 10 and resets the
        // footer so loading more works again.
        page.mRefreshLayout.autoRefresh();
        TestBackend.idleUntil(() -> page.adapter.getItemCount() == 10);
        animate();
        assertEquals("刷新成功", ((TextView) page.getView().findViewById(R.id.tv_header_message)).getText().toString());
        assertEquals("上拉加载更多", footer.getText().toString());
        // The presenter's page counter is back at 1 after the refresh.
        assertEquals(1, page.presenter.page);
    }

    @Test
    public void itemOpensItsWebPage() {
        HousingHeadlinesListFragment page = page(0);
        // Row 1 is the second item, and the started page's URL ends with id 2.
        Screens.tap(Screens.row(page.mRcv, 1));
        Intent intent = Screens.next(main);
        assertEquals(DefaultWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("details_web_url").endsWith("/page/news/2"));
    }

    @Test
    public void shareAsksForLoginThenOpensTheSharePanel() {
        HousingHeadlinesListFragment page = page(0);
        // While logged out, sharing first opens the login guide.
        Screens.tap(Screens.row(page.mRcv, 0).findViewById(R.id.tv_share));
        assertEquals(LoginGuideActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // A backend login plus the posted success event take the place of returning from the login
        // screen. The page then carries on with the share, passing model and item id.
        TestBackend.login("13800000002");
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        Intent share = Screens.next(main);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("news", share.getStringExtra("model_id"));
        assertEquals("1", share.getStringExtra("details_id"));
    }
}
