/*
 * Registers an app-bar state callback on every AppBarLayout directly inside a CoordinatorLayout
 * and turns off nested scrolling on the refresh footer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtils {

    public static void configureAppBar(View view, RefreshController refreshLayout, AppBarStateListener onAppBarStateListener) {
        try {
            // Other root views are ignored, so the footer keeps nested scrolling and no listener
            // is added.
            if (view instanceof CoordinatorLayout) {
                // The footer is changed before the listeners are attached.
                refreshLayout.getRefreshFooter().setEnableNestedScroll(false);
                attachAppBarListeners((ViewGroup) view, onAppBarStateListener);
            }
        } catch (Throwable e) {
        }
    }

    public static void attachAppBarListeners(ViewGroup coordinatorLayout, AppBarStateListener onAppBarStateListener) {
        // Walks the children from last to first and checks only direct children, not nested ones.
        for (int index = coordinatorLayout.getChildCount() - 1; index >= 0; index--) {
            View view = coordinatorLayout.getChildAt(index);
            // Each matching AppBarLayout gets its own AppBarStateChangeListener through a, all
            // wrapping the same callback, so two app bars call it twice.
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).a(new AppBarStateChangeListener(onAppBarStateListener));
            }
        }
    }
}
