/*
 * Checks the home tab of MainActivity: one index request served by TestBackend fills the banner,
 * menu, notice, recommended properties, cities and news. Every tap on those modules must start the
 * right page with the right extra. Screens builds the main activity and supplies tapping, text
 * collection and row lookup. assertOpened pops the next started intent and checks its class and,
 * when asked, the end of one extra. The menu test also checks that an entry tapped while logged
 * out is replayed once after a LOGIN_SUCCEED event.
 */
package com.velvenix.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.DefaultWebViewActivity;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.home.NavHomeFragment;
import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;

/**
 * The home tab: one Index/index request fills it; each module's taps open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * With a null extra only the class is checked. Otherwise the extra's value, turned into a
     * string, must end with value, so a URL can be matched by its path without the base URL; the
     * actual value serves as the failure message.
     */
    private static void assertOpened(MainActivity main, Class<?> page, String extra, String value) {
        Intent intent = Screens.next(main);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        if (extra != null) assertTrue(intent.getExtras().get(extra) + "", String.valueOf(intent.getExtras().get(extra)).endsWith(value));
    }

    @Test
    public void feedFillsBannerMenuNoticeLoupansCitiesNewsInOrder() {
        NavHomeFragment home = Screens.main().homeFragment;
        // The banner's first child is its ViewPager, and its adapter must hold three pages.
        assertEquals(3, ((ViewPager) home.mHomeBanner.getChildAt(0)).getAdapter().getCount());
        // Collects the texts found under the modules layout in view order.
        List<String> texts = Screens.texts(home.mNestedChildLl);
        int last = -1;
        for (String s : Arrays.asList("楼盘", "搜索", "我的客户", "报备客户", "经纪人佣金将于每月10日统一结算",
                "推荐楼盘", "江南悦府", "滨江云庐", "之江公寓", "金鸡湖壹号", "热门城市", "杭州", "苏州",
                "热门推广", "春季房展会下周开幕", "公积金贷款额度上调解读", "江南悦府三期加推128套")) {
            // Each expected text is searched only after the previous match, so other texts may lie
            // between them but the order must hold. Example: "楼盘" found at 0 sets last to 0; if
            // "搜索" is then at 2 in the remaining list, it sits at index 3 and last becomes 0 + 2 +
            // 1 = 3.
            int at = texts.subList(last + 1, texts.size()).indexOf(s);
            assertTrue(s + " in order in " + texts, at >= 0);
            last += at + 1;
        }
        assertEquals(5, home.mNewsAdapter.getItemCount());
    }

    @Test
    public void bannerOpensThePropertyOrThePageItsModelNames() {
        MainActivity main = Screens.main();
        ViewGroup pager = (ViewGroup) main.homeFragment.mHomeBanner.getChildAt(0);
        // Banner pages are the pager's children in order. Page 0 opens the property details and
        // page 1 opens a web page.
        Screens.tap(pager.getChildAt(0));                     // model xf, info_id 1
        assertOpened(main, DetailsLoupanActivity.class, "details_id", "1");
        Screens.tap(pager.getChildAt(1));                     // model url
        assertOpened(main, DefaultWebViewActivity.class, "details_web_url", "/page/news/1");
    }

    @Test
    public void recommendedPropertyOpensItsDetails() {
        MainActivity main = Screens.main();
        // Module child 3 is the recommended block and its child 1 is the list; row 1 must open
        // property 2. Modules 4 and 5 follow the same layout for cities and news.
        Screens.tap(Screens.row((RecyclerView)
                ((ViewGroup) main.homeFragment.mNestedChildLl.getChildAt(3)).getChildAt(1), 1));
        assertOpened(main, DetailsLoupanActivity.class, "details_id", "2");
    }

    @Test
    public void cityAndNewsOpenTheirWebPages() {
        MainActivity main = Screens.main();
        ViewGroup modules = main.homeFragment.mNestedChildLl;
        Screens.tap(Screens.row((RecyclerView) ((ViewGroup) modules.getChildAt(4)).getChildAt(1), 1));
        assertOpened(main, DefaultWebViewActivity.class, "details_web_url", "/page/city/2");
        Screens.tap(Screens.row((RecyclerView) ((ViewGroup) modules.getChildAt(5)).getChildAt(1), 0));
        assertOpened(main, DefaultWebViewActivity.class, "details_web_url", "/page/news/1");
    }

    @Test
    public void searchBarOpensSearch() {
        MainActivity main = Screens.main();
        // Tapping the search field's text view opens SearchActivity with return_to_previous_page
        // set to true.
        Screens.tap(main.homeFragment.mSearchView.findViewById(R.id.search_src_text));
        Intent intent = Screens.next(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("return_to_previous_page", false));
    }

    @Test
    public void menuOpensItsPageAndAfterLoginThePendingEntry() {
        MainActivity main = Screens.main();
        RecyclerView menu = (RecyclerView) main.homeFragment.mNestedChildLl.getChildAt(1);
        // Row 0 opens the filter page without any login.
        Screens.tap(Screens.row(menu, 0));
        assertOpened(main, FiltrateLoupanActivity.class, null, null);

        Screens.tap(Screens.row(menu, 2));                    // 我的客户, logged out
        assertOpened(main, LoginGuideActivity.class, null, null);
        // After login, the LOGIN_SUCCEED event opens the entry that was held while the user was
        // logged out.
        TestBackend.login("13800000001");
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        assertOpened(main, MyCustomerActivity.class, null, null);

        // setLogin(false) marks the client as logged out without a new login, so row 3 is gated
        // too. The next event replays it, and one more event finds nothing pending, so no activity
        // starts.
        ApiClient.setLogin(false);
        Screens.tap(Screens.row(menu, 3));                    // 报备客户, logged out
        assertOpened(main, LoginGuideActivity.class, null, null);
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        assertOpened(main, ReportedToCustomerActivity.class, null, null);
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));  // handled: nothing pending
        assertEquals(null, Screens.next(main));
    }
}
