/*
 * Robolectric tests of MainActivity. Each test builds the activity through Screens or an
 * ActivityController and drives it with taps or Back presses. It then checks which tab fragment is
 * visible, which toasts appeared, or what ApiClient holds once the start-up requests have
 * answered. assertShown is the shared visibility check. The start-up tests wait with
 * TestBackend.idleUntil until the asynchronous replies have landed before asserting.
 */
package com.velvenix.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import androidx.fragment.app.Fragment;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.headline.HousingHeadlinesListFragment;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.EventBusUtils;
import unnamed.UserInfoEvent;

/**
 * The main screen: the bottom bar, Back, and what the start asks the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity being built, because every activity below
        // sends requests as it starts.
        TestBackend.start();
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() {
        // Screens.tap also idles the looper, so each fragment switch has been applied before
        // assertShown reads visibility.
        MainActivity main = Screens.main();
        Screens.tap(main.findViewById(R.id.rbtn_loupan));
        assertShown(main, main.loupanFragment);
        Screens.tap(main.findViewById(R.id.rbtn_latest_news));
        assertShown(main, main.housingHeadlinesFragment);
        Screens.tap(main.findViewById(R.id.rbtn_my));
        assertShown(main, main.userCenterFragment);
        Screens.tap(main.findViewById(R.id.rbtn_home));
        assertShown(main, main.homeFragment);
    }

    @Test
    public void recreationKeepsTheTabShownAndEachNewsPageItsType() {
        // Built through a controller rather than Screens.main so the same activity can later be
        // recreated as on a configuration change.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.tap(c.get().findViewById(R.id.rbtn_latest_news));
        // The news pages exist only once the category request has filled the pager, so this wait
        // makes sure there are child pages to be restored.
        TestBackend.idleUntil(() -> c.get().housingHeadlinesFragment.pagerAdapter.getCount() > 0);
        Screens.settle();
        // The fields read below belong to the rebuilt instance that recreate returns, restored
        // from saved state.
        MainActivity main = c.recreate().get();
        Screens.settle();
        assertShown(main, main.housingHeadlinesFragment);
        List<Integer> types = new ArrayList<>();
        for (Fragment page : main.housingHeadlinesFragment.getChildFragmentManager().getFragments()) {
            types.add(((HousingHeadlinesListFragment) page).getTypeId());
        }
        // The child manager lists the restored pages in order, so [1, 2] means the first two pages
        // still report typeids 1 and 2.
        assertEquals(Arrays.asList(1, 2), types);
    }

    /**
     * Passes only if the given tab is the one visible fragment. Tabs that are still null, not
     * created yet, are skipped.
     */
    private static void assertShown(MainActivity main, Fragment tab) {
        for (Fragment f : new Fragment[]{main.homeFragment, main.loupanFragment, main.housingHeadlinesFragment, main.userCenterFragment}) {
            if (f != null) assertEquals(f == tab, f.isVisible());
        }
    }

    @Test
    public void firstBackToastsAndASecondWithinTwoSecondsExits() {
        MainActivity main = Screens.main();
        // The final press ends in an exit with status 0. This manager vetoes exit, which turns it
        // into a SecurityException the test can catch instead of the JVM stopping.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so Robolectric and JUnit keep working while
            // this manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // The first press only shows the warning toast and records lastBackPressTime.
            assertEquals("再按一次退出旅居", ShadowToast.getTextOfLatestToast());
            // With the stamp 2100 ms older, the gap to the next press exceeds two seconds, so that
            // press counts as a first press again.
            main.lastBackPressTime -= 2100;            // the next press comes too late: the toast again
            main.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            // The late press gave a second toast and no finish.
            assertFalse(main.isFinishing());
            try {
                // This press comes right after the previous one, inside the two seconds, so it
                // takes the exit path.
                main.onBackPressed();
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            // Restored in finally so a failed assertion cannot leave exits blocked for later tests
            // in the same JVM.
            System.setSecurityManager(old);
        }
        // Checked after the manager is restored. Because exit threw, finish must already have been
        // called before exit was attempted.
        assertTrue(main.isFinishing());
    }

    /**
     * EventBus subscriber that keeps the most recent UserInfoEvent, so a test can wait for it to
     * be non-null.
     */
    public static class UserInfoCatcher {
        UserInfoEvent event;

        @Subscribe
        public void on(UserInfoEvent e) {
            event = e;
        }
    }

    @Test
    public void startWithASessionReloadsTheUserAndStoresTheLatestVersion() {
        TestBackend.login("13800000001");
        // Keeps the session token but blanks the stored name and mobile. Any values found later
        // must therefore have come from the start-up reload.
        ApiClient.saveUserInfo(ApiClient.getToken(), "", "", "");
        UserInfoCatcher catcher = new UserInfoCatcher();
        // Registered before the activity starts, so the event posted by its start-up request is
        // not missed.
        EventBusUtils.register(catcher);
        Screens.main();
        // The user reload and the version request answer independently, so the wait covers both,
        // in either order.
        TestBackend.idleUntil(() -> catcher.event != null && !ApiClient.getLatestVersion().isEmpty());
        EventBusUtils.unregister(catcher);
        assertEquals("张伟", catcher.event.getUserName());
        assertEquals("张伟", ApiClient.getUserName());
        assertEquals("13800000001", ApiClient.getMobile());
        assertEquals("1.2.0", ApiClient.getLatestVersion());
    }

    @Test
    public void startWithAnExpiredSessionLogsOut() {
        // The token was never issued by TestBackend.login, so the start-up user request is
        // expected to fail and log out.
        ApiClient.saveUserInfo("expired-token", "", "张伟", "13800000001");
        Screens.main();
        TestBackend.idleUntil(() -> !ApiClient.isLoggedIn());
        // Logging out also clears the stored token to the empty string.
        assertEquals("", ApiClient.getToken());
    }
}
