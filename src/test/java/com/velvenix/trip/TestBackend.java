/*
 * Starts one local BackendServer per JVM and shares it with every test through JVM-wide system
 * properties. It points the app at the server's URL when that URL differs from the app's. Tests
 * call start in @Before, then use login to get a session, smsCode and shareCount to query the
 * server, and idleUntil to wait for async results. Each start also resets ButterKnife's and
 * EventBus's static state.
 */
package com.velvenix.trip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.trip.app.App;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import unnamed.ApiClient;
import unnamed.DataManager;

/**
 * The backend stand-in for tests: one server per JVM on the port R.string.base_url names. Robolectric
 * loads test classes once per sandbox, so the server's SMS-code reader is kept in a JDK type.
 */
public final class TestBackend {
    /**
     * System properties are one map per JVM, visible to every classloader. That is why the
     * server's functions and URL live there rather than in static fields of this class.
     */
    private static final String KEY = "trip.backend.smsCode";

    private static final String URL_KEY = "trip.backend.url";
    private static final String SHARES_KEY = "trip.backend.shareCount";
    /**
     * Compared with the server's URL on every start; any difference makes start rebuild the app
     * component.
     */
    private static final String APP_URL = "http://127.0.0.1:8360/";

    /**
     * Call in @Before. Also starts each test as a fresh app process would: Robolectric empties the
     * main looper between tests, which can leave ButterKnife's click debounce off and EventBus's
     * main-thread poster waiting, so both are reset.
     */
    @SuppressWarnings("unchecked")
    public static Function<String, String> start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing defaultInstance makes the next EventBus.getDefault() build a new bus, which
            // also drops subscribers registered by earlier tests.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Locking the Properties object means two threads starting at once still start only one
        // server.
        synchronized (System.getProperties()) {
            Object reader = System.getProperties().get(KEY);
            if (reader == null) {
                BackendServer server;
                try {
                    try {
                        server = BackendServer.start(8360);
                    } catch (java.net.BindException e) {
                        server = BackendServer.start(0);   // another test JVM holds 8360
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                // Bound to this server instance, so later sandboxes reach the same server's state.
                reader = (Function<String, String>) server::smsCode;
                System.getProperties().put(KEY, reader);
                System.getProperties().put(SHARES_KEY, (BiFunction<String, String, Integer>) server::shareCount);
                System.getProperties().put(URL_KEY, server.baseUrl());
            }
            String url = (String) System.getProperties().get(URL_KEY);
            // Checked on every start, not just the first, so each test gets a component for the
            // server's port whenever it differs from APP_URL.
            if (!APP_URL.equals(url)) {
                pointAppAt(url);
            }
            return (Function<String, String>) reader;
        }
    }

    /**
     * The last SMS code the stand-in issued for the mobile.
     */
    @SuppressWarnings("unchecked")
    public static String smsCode(String mobile) {
        // Throws NullPointerException unless start has run in this JVM, because the property is
        // absent until then.
        return ((Function<String, String>) System.getProperties().get(KEY)).apply(mobile);
    }

    /**
     * How many shares of the item the stand-in has been told of (public/shareAlter).
     */
    @SuppressWarnings("unchecked")
    public static int shareCount(String model, String id) {
        return ((BiFunction<String, String, Integer>) System.getProperties().get(SHARES_KEY)).apply(model, id);
    }

    /**
     * The base URL of the running stand-in.
     */
    public static String url() {
        return (String) System.getProperties().get(URL_KEY);
    }

    /**
     * Only when the port of R.string.base_url was taken: the app's component is rebuilt for the
     * server's own port.
     */
    private static void pointAppAt(String url) {
        try {
            Field field = App.class.getDeclaredField("appComponent");
            field.setAccessible(true);
            // Replaces the static appComponent, so from here on App.getAppComponent() returns one
            // built for url.
            field.set(null, App.createComponent(url));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in with mobile + SMS code through the app's DataManager and saves the session as the
     * login screen does.
     */
    public static LoginDataBean login(String mobile) {
        DataManager dataManager = App.getAppComponent().getDataManager();
        // The code is requested first so the server has issued one for this mobile before smsCode
        // reads it back. Each blockingFirst waits for its reply on the test thread.
        dataManager.sendSmsCode(mobile).blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("code", smsCode(mobile));
        LoginResponse<LoginDataBean> response = dataManager.loginByCode(form).blockingFirst();
        LoginDataBean user = response.getData();
        // Afterwards ApiClient.getToken() returns this user's token, which presenters such as
        // SharePresenter send with their requests.
        ApiClient.saveUserInfo(user.getToken(), user.getPhotourl(), user.getRealname(), user.getMobile());
        return user;
    }

    /**
     * Runs the main looper until the condition holds (requests finish on io threads), at most 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so one already true returns after a single
            // pass. Otherwise the 20 ms sleeps let io threads deliver before the next pass.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
