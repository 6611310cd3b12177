/*
 * Helpers shared by the home-area tests. main() builds MainActivity and waits for its home feed.
 * tap and settle move the main looper 100 ms so posted work and the click guard complete. texts
 * walks the visible view tree depth-first, and next reads the activity the tested screen started.
 * Every wait goes through TestBackend.idleUntil, so TestBackend.start() must run first.
 */
package com.velvenix.trip.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the home-area tests: the main screen as SplashActivity opens it, taps and the
 * texts a user sees.
 */
final class Screens {

    /**
     * MainActivity started as the splash starts it, its home feed loaded from the stand-in (tests
     * call TestBackend.start() in @Before).
     */
    static MainActivity main() {
        // An empty Intent carries no extras. setup() drives the activity through create, start and
        // resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestBackend.idleUntil(() -> activity.homeFragment.mNewsAdapter.getItemCount() > 0);
        settle();
        return activity;
    }

    /** Like TestBackend.idleUntil, but the clock moves on too (animations finish). */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        TestBackend.idleUntil(() -> {
            // Settling inside the loop moves the clock 100 ms on every check, so timed animations
            // progress while waiting.
            settle();
            return condition.getAsBoolean();
        });
    }

    /** Lets layout passes and posted work run (ButterKnife re-enables clicks on the next frame). */
    static void settle() {
        // Advances the paused clock by 100 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The row at position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        settle();
        // Returns null when that position has no laid-out view, for example when it is off screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of the shown TextViews under root, in screen order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so only readable text is returned.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static Intent next(android.app.Activity activity) {
        // Removes the entry it returns, so a second call yields the next started activity, or null
        // when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
