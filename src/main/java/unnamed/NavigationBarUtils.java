/*
 * Reads the system's navigation_bar_height dimension in pixels and returns 0 when the platform
 * defines no such resource (identifier 0).
 */
package unnamed;

import android.app.Activity;

public class NavigationBarUtils {
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
