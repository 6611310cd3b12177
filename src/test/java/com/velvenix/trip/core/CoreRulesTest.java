/*
 * Tests core rules against the test server: session persistence in ApiClient, EventBusUtils
 * registration, property list filtering and paging, wrong-code and bad-token replies, and a failed
 * request reaching the screen as a toast.
 */
package com.velvenix.trip.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velvenix.trip.TestBackend;
import com.velvenix.trip.app.App;
import com.velvenix.trip.model.baen.LoupanListBean;
import com.velvenix.trip.model.http.response.LoginResponse;
import com.velvenix.trip.ui.view.main.SplashActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import unnamed.ApiClient;
import unnamed.BaseObserver;
import unnamed.DataManager;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;
import unnamed.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private DataManager dataManager;

    @Before
    public void setUp() {
        // The DataManager is taken after start, because start may replace the app component it
        // comes from.
        TestBackend.start();
        dataManager = App.getAppComponent().getDataManager();
    }

    @Test
    public void sessionIsKeptAcrossStartsAndClearedByLogout() {
        ApiClient.saveUserInfo("t-1", "a.png", "张伟", "13800000001");
        ApiClient.init(ApplicationProvider.getApplicationContext());   // a cold start reads it back
        assertTrue(ApiClient.isLoggedIn());
        assertEquals("t-1", ApiClient.getToken());
        assertEquals("张伟", ApiClient.getUserName());

        // Logging out takes both calls; after clearUserInfo the getters return empty strings, not
        // null.
        ApiClient.setLogin(false);
        ApiClient.clearUserInfo();
        assertFalse(ApiClient.isLoggedIn());
        assertEquals("", ApiClient.getToken());
        assertEquals("", ApiClient.getMobile());
    }

    public static class Counter {
        int received;

        @Subscribe
        public void onLogin(LoginEvent event) {
            received++;
        }
    }

    @Test
    public void registeringTwiceDeliversOnceAndUnregisterIsSafe() {
        Counter counter = new Counter();
        EventBusUtils.register(counter);
        // The second register of the same subscriber must be ignored. Plain EventBus.register
        // throws for a repeat, so this pins EventBusUtils guarding against it.
        EventBusUtils.register(counter);
        EventBusUtils.post(new LoginEvent("WX_LOGIN_SUCCEED"));
        // Checked right after post because @Subscribe defaults to ThreadMode.POSTING, which
        // delivers on the posting thread before post returns.
        assertEquals(1, counter.received);
        EventBusUtils.unregister(counter);
        // Unregistering twice must not throw, and after it the next post reaches no counter.
        EventBusUtils.unregister(counter);
        EventBusUtils.post(new LoginEvent("WX_LOGIN_SUCCEED"));
        assertEquals(1, counter.received);
    }

    @Test
    public void propertyListFiltersAndPages() {
        Map<String, Object> query = new HashMap<>();
        query.put("area", "滨江");
        query.put("page", 1);
        LoupanListBean filtered = dataManager.getLoupanList(query).blockingFirst();
        assertEquals(2, filtered.getList().size());
        for (LoupanListBean.ListBean item : filtered.getList()) {
            assertEquals("滨江", item.getQuyu());
        }

        // clear drops the area filter, so pages 2 and 3 count the unfiltered list: one row on page
        // 2 and none on page 3.
        query.clear();
        query.put("page", 2);
        assertEquals(1, dataManager.getLoupanList(query).blockingFirst().getList().size());
        query.put("page", 3);
        assertTrue(dataManager.getLoupanList(query).blockingFirst().getList().isEmpty());
    }

    @Test
    public void loginAndTokenChecks() {
        String mobile = "13911110001";
        dataManager.sendSmsCode(mobile).blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        // The wrong code is chosen to differ from the real one: when the server issued "0000" the
        // test sends "1111", otherwise it sends "0000".
        form.put("code", "0000".equals(TestBackend.smsCode(mobile)) ? "1111" : "0000");
        LoginResponse<?> wrong = dataManager.loginByCode(form).blockingFirst();
        assertEquals("400", wrong.getCode());
        assertEquals("验证码错误", wrong.getMsg());

        // An unknown token is refused two ways: the customer list replies with status 0, and token
        // login with code "401".
        assertEquals(0, dataManager.getMyCustomerList("no-such-token", 1, "", 0).blockingFirst().getStatus());
        assertEquals("401", dataManager.loginWithToken("no-such-token").blockingFirst().getCode());
    }

    @Test
    public void aFailedRequestReachesTheScreenAsAMessage() {
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).create().get();
        dataManager.downloadFile(TestBackend.url() + "download/missing.apk")
                .compose(Schedulers.applySchedulers())
                .subscribeWith(new BaseObserver<ResponseBody>(screen) {
                    @Override
                    public void onNext(ResponseBody body) {
                    }
                });
        // The download fails off the test thread, so the main looper is idled until a toast
        // appears.
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }
}
