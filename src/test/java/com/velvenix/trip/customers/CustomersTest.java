package com.velvenix.trip.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static MyCustomerActivity openMyCustomers() {
        MyCustomerActivity screen = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        TestBackend.idleUntil(() -> screen.pagerAdapter.getCount() == 4 && tab(screen).adapter != null);
        return screen;
    }

    private static MyCustomerListFragment tab(MyCustomerActivity screen) {
        return (MyCustomerListFragment) screen.pagerAdapter.getItem(screen.mVp.getCurrentItem());
    }

    private static List<String> names(MyCustomerActivity screen) {
        List<String> names = new ArrayList<>();
        for (MyCustomerListBean.ItemsBean item : tab(screen).adapter.data) names.add(item.getName());
        return names;
    }

    private static ReportedToCustomerActivity openReport(String city, String detailsId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReportedToCustomerActivity.class)
                .putExtra("city", city).putExtra("details_id", detailsId);
        ReportedToCustomerActivity form = Robolectric.buildActivity(ReportedToCustomerActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> form.cityAdapter != null && form.cityAdapter.getCount() > 0);
        return form;
    }

    private static void fill(ReportedToCustomerActivity form, String name, String phone) {
        form.mCustomerNameEdit.setText(name);
        form.mCustomerPoneEdit.setText(phone);
    }

    // ---- jobs ----

    @Test
    public void myCustomers_tabsFromTheStandIn_eachListsTheAgentsCustomersOfItsStatus() {
        TestBackend.login("13800000001");
        MyCustomerActivity screen = openMyCustomers();
        assertEquals(Arrays.asList("全部", "已报备", "已到访", "已成交"), screen.pagerAdapter.titles);
        TestBackend.idleUntil(() -> names(screen).size() == 4);
        assertEquals(Arrays.asList("王先生", "赵女士", "孙先生", "周女士"), names(screen));
        assertEquals("已报备", tab(screen).adapter.getItem(0).getStatusText());

        screen.mVp.setCurrentItem(3);
        TestBackend.idleUntil(() -> tab(screen).adapter != null && !names(screen).isEmpty());
        assertEquals(Arrays.asList("孙先生"), names(screen));
    }

    @Test
    public void myCustomers_searchPageKeywordFiltersTheCurrentTab_clearDropsIt() {
        TestBackend.login("13800000001");
        MyCustomerActivity screen = openMyCustomers();
        TestBackend.idleUntil(() -> names(screen).size() == 4);

        screen.mSearchView.findViewById(R.id.search_src_text).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        search.mSearchView.setQuery("赵", false);
        ((TextView) search.mSearchView.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());

        TestBackend.idleUntil(() -> names(screen).equals(Arrays.asList("赵女士")));
        assertEquals("赵", screen.mSearchView.getQuery().toString());

        screen.mSearchView.findViewById(R.id.search_close_btn).performClick();
        TestBackend.idleUntil(() -> names(screen).size() == 4);
        assertEquals("", screen.mSearchView.getQuery().toString());
    }

    @Test
    public void myCustomers_rowCallButtonDialsTheCustomer() {
        TestBackend.login("13800000001");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MyCustomerActivity screen = openMyCustomers();
        TestBackend.idleUntil(() -> tab(screen).mRcv.getChildCount() > 0);

        tab(screen).mRcv.getChildAt(0).findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    @Test
    public void reportCustomer_fromAProperty_postsAndTheNewCustomerIsListed() {
        TestBackend.login("13960000001");
        ReportedToCustomerActivity form = openReport("杭州", "2");
        assertEquals("杭州/滨江云庐", form.mSelectedBusinessStyleTv.getText().toString());

        fill(form, "钱先生", "13712345678");
        form.mReportedRemarkEdit.setText("看两居");
        form.findViewById(R.id.rbtn_woman).performClick();
        form.mCommitBtn.performClick();
        TestBackend.idleUntil(form::isFinishing);
        assertEquals("报备成功", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MyCustomerActivity.class.getName(), next.getComponent().getClassName());
        MyCustomerActivity screen = Robolectric.buildActivity(MyCustomerActivity.class, next).setup().get();
        TestBackend.idleUntil(() -> screen.pagerAdapter.getCount() == 4 && tab(screen).adapter != null
                && !names(screen).isEmpty());
        MyCustomerListBean.ItemsBean row = tab(screen).adapter.getItem(0);
        assertEquals("钱先生", row.getName());
        assertEquals("13712345678", row.getPhone());
        assertEquals("滨江云庐", row.getLpName());
        assertEquals("杭州", row.getQuyu());
    }

    @Test
    public void reportCustomer_fromTheMenu_pickCityAndPropertyOnTheWheels() {
        TestBackend.login("13960000002");
        ReportedToCustomerActivity form = openReport("", "");
        assertEquals("", form.mSelectedBusinessStyleTv.getText().toString());

        form.mSelectedBusinessStyleTv.performClick();
        assertTrue(form.popupWindow.isShowing());
        assertEquals(Arrays.asList("杭州", "苏州"), form.cityAdapter.cities);
        assertEquals(4, form.loupanAdapter.getCount());
        form.popupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(form.popupWindow.isShowing());
        assertEquals("杭州/江南悦府", form.mSelectedBusinessStyleTv.getText().toString());
        assertEquals("1", form.getDetailsId());
    }

    // ---- rules ----

    @Test
    public void reportForm_checksNameThenPhoneThenCityOrProperty_beforePosting() {
        TestBackend.login("13960000003");
        ReportedToCustomerActivity form = openReport("", "");

        fill(form, "  ", "12345");
        form.mCommitBtn.performClick();
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "钱先生", "12345");
        form.mCommitBtn.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "钱先生", "13712345678");
        form.mCommitBtn.performClick();
        assertEquals("请选择城市/楼盘", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(App.getAppComponent().getDataManager()
                .getMyCustomerList(ApiClient.getToken(), 1, "", 0).blockingFirst().getItems().isEmpty());
    }

    @Test
    public void reportRefusedByTheStandIn_showsItsInfoAndStaysOpen() {
        TestBackend.login("13960000004");
        ReportedToCustomerActivity form = openReport("杭州", "1");
        ApiClient.clearUserInfo();
        fill(form, "钱先生", "13712345678");
        form.mCommitBtn.performClick();
        TestBackend.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void customerList_loadsPageByPage_andAnEmptyPageEndsIt() {
        TestBackend.login("13960000005");
        for (int i = 0; i < 11; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ApiClient.getToken());
            map.put("name", "客户" + i);
            map.put("phone", "1370000000" + (i % 10));
            map.put("lp_id", "1");
            App.getAppComponent().getDataManager().postStatusInfo(map).blockingFirst();
        }
        MyCustomerActivity screen = openMyCustomers();
        TestBackend.idleUntil(() -> names(screen).size() == 10);

        assertTrue(tab(screen).mRefreshLayout.autoLoadMore());
        TestBackend.idleUntil(() -> names(screen).size() == 11 && !tab(screen).mRefreshLayout.isLoading());
        assertTrue(tab(screen).mRefreshLayout.autoLoadMore());
        TestBackend.idleUntil(() -> !tab(screen).mRefreshLayout.isLoading());
        assertEquals(11, names(screen).size());
        assertFalse(tab(screen).mRefreshLayout.autoLoadMore());
    }
}
