/*
 * Carries the activity that a graph is built for; provideActivity always returns that same
 * instance.
 */
package unnamed;

import android.app.Activity;

public class ActivityModule {
    public final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }
}
