/*
 * Names for the current screen and app: the activity's simple class name, and the application
 * label resolved through the package manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PageUtils {
    public static String getScreenName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
