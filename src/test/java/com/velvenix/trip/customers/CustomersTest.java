/*
 * Drives the customer screens through Robolectric against the shared test server: the tabbed
 * customer list with search, calling and paging, and the report form with its checks. Each test
 * logs in with its own mobile, because the server keeps its data across the tests of a JVM. Tests
 * wait through waitFor because replies arrive off the main thread and the refresh layout animates.
 */
package com.velvenix.trip.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.app.App;
import com.velvenix.trip.model.baen.MyCustomerListBean;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;
import com.velvenix.trip.ui.view.home.fragment.MyCustomerListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** Like TestBackend.idleUntil, but lets the clock run so the refresh layout's animations end. */
    private static void waitFor(BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A tap, then the next frame (ButterKnife's debounce re-enables clicks there). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Static so the test that recreates the activity can reach the controller that openMyCustomers
     * built.
     */
    private static ActivityController<MyCustomerActivity> controller;

    private static MyCustomerActivity openMyCustomers() {
        controller = Robolectric.buildActivity(MyCustomerActivity.class).setup();
        MyCustomerActivity screen = controller.get();
        // Four tabs and an adapter on the current page mean the pages were built and the first
        // fragment's views exist; its rows may still be loading.
        waitFor(() -> screen.pagerAdapter.getCount() == 4 && tab(screen).adapter != null);
        return screen;
    }

    private static MyCustomerListFragment tab(MyCustomerActivity screen) {
        // Goes through the pager adapter's list, so after a recreate it may not be the fragment
        // actually shown; the rotation test looks that one up by tag.
        return (MyCustomerListFragment) screen.pagerAdapter.getItem(screen.mVp.getCurrentItem());
    }

    private static List<String> names(MyCustomerActivity screen) {
        List<String> names = new ArrayList<>();
        for (MyCustomerListBean.ItemsBean item : tab(screen).adapter.data) names.add(item.getName());
        return names;
    }

    private static boolean idle(MyCustomerActivity screen) {
        // RefreshState.None means the layout is neither refreshing nor loading more.
        return tab(screen).mRefreshLayout.getState() == RefreshState.None;
    }

    private static ReportedToCustomerActivity openReport(String city, String detailsId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportedToCustomerActivity.class)
                .putExtra("city", city).putExtra("details_id", detailsId);
        ReportedToCustomerActivity form = Robolectric.buildActivity(ReportedToCustomerActivity.class, intent).setup().get();
        waitFor(() -> form.cityAdapter != null && form.cityAdapter.getCount() > 0);
        return form;
    }

    private static void fill(ReportedToCustomerActivity form, String name, String phone) {
        form.mCustomerNameEdit.setText(name);
        form.mCustomerPhoneEdit.setText(phone);
    }

    // ---- jobs ----

    @Test
    public void myCustomers_tabsFromTheStandIn_eachListsTheAgentsCustomersOfItsStatus() {
        TestBackend.login("13800000001");
        MyCustomerActivity screen = openMyCustomers();
        assertEquals(Arrays.asList("全部", "已报备", "已到访", "已成交"), screen.pagerAdapter.titles);
        waitFor(() -> names(screen).size() == 4);
        assertEquals(Arrays.asList("王先生", "赵女士", "孙先生", "周女士"), names(screen));
        assertEquals("已报备", tab(screen).adapter.getItem(0).getStatusText());

        // Selecting tab 3 loads that tab's list, and only 孙先生 of the four customers has that
        // status.
        screen.mVp.setCurrentItem(3);
        waitFor(() -> tab(screen).adapter != null && !names(screen).isEmpty());
        assertEquals(Arrays.asList("孙先生"), names(screen));

        // re-created (a rotation): the restored page shown still lists its status
        MyCustomerActivity again = controller.recreate().get();
        // FragmentPagerAdapter reattaches the fragment that the fragment manager restored under
        // android:switcher:<pager id>:<position> instead of calling getItem. So the shown page is
        // found by that tag, not through pagerAdapter.
        MyCustomerListFragment shown = (MyCustomerListFragment) again.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + again.mVp.getId() + ":3");
        waitFor(() -> shown.adapter != null && !shown.adapter.data.isEmpty());
        assertEquals("孙先生", shown.adapter.getItem(0).getName());
        // Exactly one row proves the restored fragment loaded with tab 3's status rather than the
        // unfiltered list.
        assertEquals(1, shown.adapter.getItemCount());
    }

    @Test
    public void myCustomers_searchPageKeywordFiltersTheTabs_clearDropsIt() {
        TestBackend.login("13800000001");
        MyCustomerActivity screen = openMyCustomers();
        waitFor(() -> names(screen).size() == 4);

        // Tapping the search field starts SearchActivity rather than editing the query on this
        // screen.
        tap(screen.mSearchView.findViewById(R.id.search_src_text));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // Firing IME_ACTION_SEARCH on the text field next submits the query the way the keyboard's
        // search key would, after which SearchActivity must be finishing.
        search.mSearchView.setQuery("先生", false);
        ((TextView) search.mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());

        // "先生" keeps 王先生 and 孙先生 of the four in the first tab. Also waiting for idle makes sure no
        // refresh is still running when the keyword is checked in the search view.
        waitFor(() -> names(screen).equals(Arrays.asList("王先生", "孙先生")) && idle(screen));
        assertEquals("先生", screen.mSearchView.getQuery().toString());

        screen.mVp.setCurrentItem(1);   // the next tab takes the keyword too
        // Tab 1 without a keyword lists 王先生 and 周女士; with "先生" only 王先生 remains, because the page
        // listener passes the search view's query into the load.
        waitFor(() -> names(screen).equals(Arrays.asList("王先生")) && idle(screen));

        // The close button clears the query and reloads, so tab 1 lists both of its customers
        // again.
        tap(screen.mSearchView.findViewById(R.id.search_close_btn));
        waitFor(() -> names(screen).equals(Arrays.asList("王先生", "周女士")));
        assertEquals("", screen.mSearchView.getQuery().toString());
    }

    @Test
    public void myCustomers_rowCallButtonDialsTheCustomer() {
        TestBackend.login("13800000001");
        Application app = ApplicationProvider.getApplicationContext();
        // With CALL_PHONE granted, the row can start ACTION_CALL directly instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MyCustomerActivity screen = openMyCustomers();
        waitFor(() -> tab(screen).mRcv.getChildCount() > 0);

        tap(tab(screen).mRcv.getChildAt(0).findViewById(R.id.btn_call));
        // The first row's customer number arrives as a tel: URI.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    @Test
    public void reportCustomer_fromAProperty_postsAndTheNewCustomerIsListed() {
        TestBackend.login("13960000001");
        // City 杭州 with details id 2 preselects property 滨江云庐, shown in the label as city/property.
        ReportedToCustomerActivity form = openReport("杭州", "2");
        assertEquals("杭州/滨江云庐", form.mSelectedBusinessStyleTv.getText().toString());

        fill(form, "钱先生", "13712345678");
        form.mReportedRemarkEdit.setText("看两居");
        tap(form.findViewById(R.id.rbtn_woman));
        tap(form.mCommitBtn);
        // A successful report toasts 报备成功, finishes the form and starts MyCustomerActivity, which
        // is then built from that very intent.
        waitFor(form::isFinishing);
        assertEquals("报备成功", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MyCustomerActivity.class.getName(), next.getComponent().getClassName());
        MyCustomerActivity screen = Robolectric.buildActivity(MyCustomerActivity.class, next).setup().get();
        waitFor(() -> screen.pagerAdapter.getCount() == 4 && tab(screen).adapter != null
                && !names(screen).isEmpty());
        // This agent has reported nobody else, so the first row is the new customer, carrying the
        // property name and the city as quyu.
        MyCustomerListBean.ItemsBean row = tab(screen).adapter.getItem(0);
        assertEquals("钱先生", row.getName());
        assertEquals("13712345678", row.getPhone());
        assertEquals("滨江云庐", row.getLpName());
        assertEquals("杭州", row.getQuyu());
    }

    @Test
    public void reportCustomer_fromTheMenu_pickCityAndPropertyOnTheWheels() {
        TestBackend.login("13960000002");
        // An empty city and details id leave the label blank until a city and a property are
        // picked on the popup's wheels.
        ReportedToCustomerActivity form = openReport("", "");
        assertEquals("", form.mSelectedBusinessStyleTv.getText().toString());

        tap(form.mSelectedBusinessStyleTv);
        assertTrue(form.popupWindow.isShowing());
        assertEquals(Arrays.asList("杭州", "苏州"), form.cityAdapter.cities);
        assertEquals(4, form.loupanAdapter.getCount());
        // Confirming without turning the wheels takes the first entry of each, 杭州 and 江南悦府, whose
        // details id is "1".
        tap(form.popupWindow.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(form.popupWindow.isShowing());
        assertEquals("杭州/江南悦府", form.mSelectedBusinessStyleTv.getText().toString());
        assertEquals("1", form.getDetailsId());
    }

    // ---- rules ----

    @Test
    public void reportForm_checksNameThenPhoneThenCityOrProperty_beforePosting() {
        TestBackend.login("13960000003");
        ReportedToCustomerActivity form = openReport("", "");

        // Each tap shows only the first failing check; a name of spaces counts as empty, so the
        // name message wins over the bad phone "12345".
        fill(form, "  ", "12345");
        tap(form.mCommitBtn);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "钱先生", "12345");
        tap(form.mCommitBtn);
        // With a name given, the 5-digit phone fails the mobile-number check before the missing
        // city or property is reached.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "钱先生", "13712345678");
        tap(form.mCommitBtn);
        assertEquals("请选择城市/楼盘", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Nothing was posted: the agent's customer list, fetched directly with the saved token, is
        // still empty.
        assertTrue(App.getAppComponent().getDataManager()
                .getMyCustomerList(ApiClient.getToken(), 1, "", 0).blockingFirst().getItems().isEmpty());
    }

    @Test
    public void reportRefusedByTheStandIn_showsItsInfoAndStaysOpen() {
        TestBackend.login("13960000004");
        ReportedToCustomerActivity form = openReport("杭州", "1");
        // Clearing the saved session after the form opened makes the report fail, and the server's
        // info 请先登录 must appear as a toast.
        ApiClient.clearUserInfo();
        fill(form, "钱先生", "13712345678");
        tap(form.mCommitBtn);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // A refusal neither finishes the form nor opens the customer list.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void customerList_loadsPageByPage_andAnEmptyPageEndsIt() {
        TestBackend.login("13960000005");
        for (int i = 0; i < 11; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ApiClient.getToken());
            map.put("name", "客户" + i);
            // Phones repeat: i = 0 and i = 10 both give 13700000000, and the list later shows all
            // 11 reports.
            map.put("phone", "1370000000" + (i % 10));
            map.put("lp_id", "1");
            App.getAppComponent().getDataManager().addCustomer(map).blockingFirst();
        }
        MyCustomerActivity screen = openMyCustomers();
        // The first page holds 10 of the 11 customers.
        waitFor(() -> names(screen).size() == 10 && idle(screen));

        assertTrue(tab(screen).mRefreshLayout.autoLoadMore());
        waitFor(() -> names(screen).size() == 11 && idle(screen));
        assertTrue(tab(screen).mRefreshLayout.autoLoadMore());
        // Page 3 comes back empty, so the counts go 10 + 1 + 0 and the list stays at 11 while the
        // layout is marked as having no more data.
        waitFor(() -> tab(screen).presenter.page == 3 && idle(screen));
        assertEquals(11, names(screen).size());
        assertFalse(tab(screen).mRefreshLayout.autoLoadMore());   // no more data

        assertTrue(tab(screen).mRefreshLayout.autoRefresh());
        // A refresh starts over at page 1 with 10 rows and clears the no-more-data mark, so
        // loading more works again.
        waitFor(() -> tab(screen).presenter.page == 1 && names(screen).size() == 10 && idle(screen));
        assertTrue(tab(screen).mRefreshLayout.autoLoadMore());
    }
}
