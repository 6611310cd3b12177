package com.velvenix.trip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.velvenix.trip.app.App;
import com.velvenix.trip.model.baen.LoginDataBean;
import com.velvenix.trip.model.http.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import unnamed.ApiClient;
import unnamed.DataManager;

/**
 * The backend stand-in for tests: one server per JVM on the port R.string.base_url names. Robolectric
 * loads test classes once per sandbox, so the server's SMS-code reader is kept in a JDK type.
 */
public final class TestBackend {
    private static final String KEY = "trip.backend.smsCode";

    @SuppressWarnings("unchecked")
    public static Function<String, String> start() {
        synchronized (System.getProperties()) {
            Object reader = System.getProperties().get(KEY);
            if (reader == null) {
                try {
                    BackendServer server = BackendServer.start(8360);
                    reader = (Function<String, String>) server::smsCode;
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                System.getProperties().put(KEY, reader);
            }
            return (Function<String, String>) reader;
        }
    }

    /**
     * Signs in with mobile + SMS code through the app's DataManager and saves the session as the
     * login screen does.
     */
    public static LoginDataBean login(String mobile) {
        DataManager dataManager = App.getAppComponent().getDataManager();
        dataManager.sendSmsCode(mobile).blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("code", start().apply(mobile));
        LoginResponse<LoginDataBean> response = dataManager.loginByCode(form).blockingFirst();
        LoginDataBean user = response.getData();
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
