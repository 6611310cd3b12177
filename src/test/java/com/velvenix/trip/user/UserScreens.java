/*
 * Base class for the user-area tests. setUp starts the test backend, clears the WeChat account and
 * registers logins on the EventBus; tearDown undoes each of these and destroys every screen opened
 * through open. The helpers open screens, follow the intent a screen started, tap, type and read
 * text. They advance the main looper by fixed times so that posted work runs before the tests
 * assert.
 */
package com.velvenix.trip.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.main.MainActivity;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.umeng.socialize.UMShareAPI;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;
import unnamed.WechatLoginEvent;

/**
 * Opens the user area's screens against the backend stand-in, as the app joins them, and closes
 * them after each test (so no screen stays registered on the EventBus).
 */
public abstract class UserScreens {
    /**
     * Every controller built by open, in order, so that tearDown can destroy all of them.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    final Logins logins = new Logins();
    /**
     * Gives the last SMS code the backend issued for a mobile; the tests treat null as meaning no
     * code has been issued yet.
     */
    Function<String, String> sms;
    /**
     * Static, so it keeps counting across every test in the run and the last four digits of each
     * freshMobile differ.
     */
    static int mobiles;

    /** Counts the login events (what pending actions elsewhere replay on). */
    public static class Logins {
        int received;
        String wechatNickname;

        @Subscribe
        public void onLogin(LoginEvent event) {
            received++;
        }

        @Subscribe
        public void onWechatLogin(WechatLoginEvent event) {
            wechatNickname = event.nickname;
        }
    }

    @Before
    public void setUp() throws Exception {
        sms = TestBackend.start();
        UMShareAPI.setAccount(null);
        EventBusUtils.register(logins);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.destroy();
        EventBusUtils.unregister(logins);
        UMShareAPI.setAccount(null);
        // Without this, sticky events would be delivered again to sticky subscribers registered in
        // the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A mobile no other test uses (the stand-in keeps its users for the whole run). */
    static String freshMobile() {
        // "1390", three digits from nanoTime and the four-digit counter make eleven digits:
        // nanoTime ending in 042 with the counter at 7 gives 13900420007.
        return "1390" + String.format("%03d", System.nanoTime() % 1000) + String.format("%04d", ++mobiles);
    }

    <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** The screen the previous one started. */
    <A extends Activity> A openNext(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent, and only the next one is checked, so an
        // unrelated earlier start makes this throw.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return open(type, intent);
    }

    /** The main screen switched to the user tab. */
    NavUserCenterFragment userCentre() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbtn_my));
        // Each call opens a new MainActivity, so a centre read after a login shows the state at
        // that moment.
        return main.userCenterFragment;
    }

    static void settle() {
        // Runs main-looper work that falls due within 100 ms of the paused clock, such as posted
        // click results and layouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the login guide's 600 ms animations finish. */
    static void animate() {
        // 800 ms leaves 200 ms to spare beyond the animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    static void tap(View view) {
        view.performClick();
        settle();
    }

    /**
     * Sets the text without idling the looper, so nothing that the change posts has run when this
     * returns.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps service row i of the user centre. */
    static void row(NavUserCenterFragment centre, int i) {
        // Settles before the lookup because findViewByPosition gives null for a row that has not
        // been laid out yet.
        settle();
        tap(centre.mRcv.getLayoutManager().findViewByPosition(i));
    }

    static String remark(NavUserCenterFragment centre, int i) {
        settle();
        return text(centre.mRcv.getLayoutManager().findViewByPosition(i), R.id.tv_remark);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
