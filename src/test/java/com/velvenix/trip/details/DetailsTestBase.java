/*
 * Shared fixture for the details tests. Before each test it starts TestBackend and points both
 * external storage and the public directory at one temp folder. Every activity opened through open
 * is tracked and destroyed after the test. The helpers wrap Robolectric: details waits for a
 * property to load, next pops the next started intent, click taps and then drains the main looper,
 * and idle advances time.
 */
package com.velvenix.trip.details;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/**
 * Opens the screens against the backend stand-in and closes them after each test.
 */
public abstract class DetailsTestBase {
    static final Context CTX = ApplicationProvider.getApplicationContext();
    /**
     * External storage, as on a device holding the public Downloads folder (the FileProvider's
     * root, which FileProvider caches for the JVM: hence one folder for all tests).
     */
    static final Path STORAGE = tempDir();
    /**
     * Controllers opened in the current test. tearDown destroys each one, and destroy removes an
     * activity early so it is not destroyed twice.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs once while the class initialises. Static initialisers cannot throw checked exceptions,
     * so an IOException is rethrown as IllegalStateException.
     */
    static Path tempDir() {
        try {
            return Files.createTempDirectory("details-storage");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup carries the activity through create, start, resume and visible, so its views are
        // laid out before a test touches them.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The system destroys a finished page. */
    void destroy(Activity a) {
        for (ActivityController<?> c : opened) {
            // Compares by identity and returns right after removing the controller, so the loop
            // never continues over the modified list.
            if (c.get() == a) {
                c.destroy();
                opened.remove(c);
                return;
            }
        }
    }

    /**
     * The id goes in as the details_id extra. Waiting for the name to have text means the detail
     * request has returned and been bound.
     */
    DetailsLoupanActivity details(String id) {
        DetailsLoupanActivity a = open(DetailsLoupanActivity.class,
                new Intent(CTX, DetailsLoupanActivity.class).putExtra("details_id", id));
        TestBackend.idleUntil(() -> a.detailsName.getText().length() > 0);
        return a;
    }

    /** The RecyclerView of a details section (1 house types, 3 news, 4 recommended). */
    static RecyclerView list(DetailsLoupanActivity a, int section) {
        // Each section child wraps its list in a layout, and the list is found inside it by the id
        // module_recyclerview.
        return ((ViewGroup) a.mNestedChildLl.getChildAt(section)).findViewById(R.id.module_recyclerview);
    }

    static Intent next(Activity a) {
        // Each call removes the intent from the shadow's queue, so successive calls return
        // successive starts, and null once none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** A tap, then the main looper runs what is due. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (animations). */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
