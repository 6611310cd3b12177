/*
 * Renders the app start with native graphics on a 360×640 dp xhdpi screen. The splash must hand
 * over to MainActivity and finish itself. A MainActivity built from that exact Intent then loads
 * its home feed, and its visible texts are printed and checked. Once every image in the home list
 * has a drawable, the whole window is saved as a PNG; imagesLoaded is the readiness check for that
 * capture.
 */
package com.velvenix.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.main.MainActivity;
import com.velvenix.trip.ui.view.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: the launcher SplashActivity opens MainActivity after its one-second countdown; the
 * home tab then shows the stand-in's feed (texts printed, screen saved to target/screenshots/home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void splashOpensMainWhoseHomeTabShowsTheFeed() throws Exception {
        TestBackend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the countdown ticks on Rx's clock (real time): idle the looper until it has run out
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // get rather than peek removes the Intent from the queue and hands it on to build
        // MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own Intent, so any extras it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestBackend.idleUntil(() -> main.homeFragment.mNewsAdapter.getItemCount() > 0);
        Screens.settle();
        java.util.List<String> texts = Screens.texts(main.homeFragment.getView());
        System.out.println("Home tab: " + String.join(" | ", texts));
        assertTrue(texts.contains("经纪人佣金将于每月10日统一结算"));
        assertTrue(texts.contains("江南悦府"));

        Screens.waitFor(() -> imagesLoaded(main.homeFragment.mNestedChildLl));   // Glide loads off the main thread
        View root = main.getWindow().getDecorView();

        // Native mode makes draw produce real pixels. At xhdpi (2 px per dp) the configured
        // 360×640 dp screen is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/home.png");
        // The mkdirs result is ignored because the directory may already exist from an earlier
        // run.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so quality 100 has no effect. compress returns false if encoding or
            // writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }

    /**
     * True once every ImageView under v has a drawable. Non-image leaves count as loaded, and a
     * single missing drawable anywhere fails the whole tree.
     */
    private static boolean imagesLoaded(View v) {
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (!(v instanceof ViewGroup)) return true;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (!imagesLoaded(((ViewGroup) v).getChildAt(i))) return false;
        }
        return true;
    }
}
