/*
 * Abstract base for per-window delegates that handle night mode, content views, the support action
 * bar and window features, plus static state shared by all instances. The static side keeps the
 * default night mode and a set of weak references to registered delegates, guarded by
 * delegateLock. register, unregister and removeDelegate edit that set. A new default set through
 * setDefaultNightMode calls applyDayNight on each delegate that is still alive. The create
 * factories build a ViewOffsetHelper for an activity, a dialog, or a context paired with a window
 * or an activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.Toolbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class NightModeDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    @Deprecated
    public static final int MODE_NIGHT_AUTO = 0;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    /**
     * Shares the value 0 with MODE_NIGHT_AUTO, so setDefaultNightMode treats the two names as the
     * same mode.
     */
    @Deprecated
    public static final int MODE_NIGHT_AUTO_TIME = 0;
    /**
     * Means no mode has been chosen. setDefaultNightMode rejects it, so the default cannot be set
     * back to it that way.
     */
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final String TAG = "AppCompatDelegate";
    /**
     * Starts unspecified; setDefaultNightMode is the shown path that changes it.
     */
    public static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public static final int FEATURE_SUPPORT_ACTION_BAR_OVERLAY = 109;
    public static final int FEATURE_ACTION_MODE_OVERLAY = 10;
    /**
     * Holds weak references, so a registered delegate can still be garbage collected. Cleared
     * references stay in the set until removeDelegate prunes them.
     */
    public static final DelegateSet<WeakReference<NightModeDelegate>> activeDelegates = new DelegateSet<>();
    public static final Object delegateLock = new Object();

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    @Nullable
    public abstract <T extends View> T findViewById(@IdRes int id);

    public abstract View createView(@Nullable View parentView, String name, @NonNull Context context, @NonNull AttributeSet attrs);

    @Nullable
    public abstract ActionBarWrapper getSupportActionBar();

    /**
     * The base class reports that no local mode has been chosen.
     */
    public int getLocalNightMode() {
        return MODE_NIGHT_UNSPECIFIED;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract void invalidateOptionsMenu();

    public abstract boolean isHandleNativeActionModes();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void setContentView(View view);

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface NightMode {
    }

    public abstract void onDestroyView();

    public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);

    public void attachBaseContext(Context context) {
        // No default implementation needed.
    }

    /**
     * Static, so it acts through TwilightHelper rather than on any one delegate.
     */
    public static void setLocalNightMode(boolean night) {
        TwilightHelper.setLocalNight(night);
    }

    public abstract void setHandleNativeActionModes(boolean handleNativeActionModes);

    public abstract boolean requestWindowFeature(int featureId);

    public void setDefaultNightModeFor(@ResourceId int resId) {
        // No default implementation needed.
    }

    public abstract boolean applyDayNight();

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public abstract void setTheme(@StyleRes int resid);

    public abstract void onStart();

    public abstract void setOverlayMode(int localNightMode);

    public static boolean hasSystemNightMode() {
        return TwilightHelper.isNight();
    }

    public abstract void onDestroy();

    public abstract boolean hasWindowFeature(int featureId);

    public abstract void onPostResume();

    public abstract void setSupportActionBar(@Nullable Toolbar toolbar);

    public abstract void onStop();

    public abstract void setTitle(@Nullable CharSequence title);

    @Nullable
    public abstract DrawerToggle.Delegate getDrawerToggleDelegate();

    /**
     * All four create overloads return a ViewOffsetHelper built from the given host and callback.
     */
    @NonNull
    public static NightModeDelegate create(@NonNull Activity activity, @Nullable AppCompatCallback callback) {
        return new ViewOffsetHelper(activity, callback);
    }

    @NonNull
    public static NightModeDelegate create(@NonNull Dialog dialog, @Nullable AppCompatCallback callback) {
        return new ViewOffsetHelper(dialog, callback);
    }

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    @Nullable
    public abstract ActionModeCompat startSupportActionMode(@NonNull ActionModeCompat.Callback callback);

    @NonNull
    public static NightModeDelegate create(@NonNull Context context, @NonNull Window window,
                                           @Nullable AppCompatCallback callback) {
        return new ViewOffsetHelper(context, window, callback);
    }

    @NonNull
    public static NightModeDelegate create(@NonNull Context context, @NonNull Activity activity,
                                           @Nullable AppCompatCallback callback) {
        return new ViewOffsetHelper(context, activity, callback);
    }

    public static void applyNightModeToAll() {
        // The set is walked under delegateLock so that register or remove cannot change it
        // mid-iteration. Entries whose delegate has been collected are skipped here, not removed.
        synchronized (delegateLock) {
            final Iterator<WeakReference<NightModeDelegate>> i = activeDelegates.iterator();

            while (i.hasNext()) {
                final NightModeDelegate delegate = i.next().get();
                if (delegate != null) {
                    delegate.applyDayNight();
                }
            }
        }
    }

    public static void unregister(@NonNull NightModeDelegate delegate) {
        synchronized (delegateLock) {
            // Taking the same lock again inside removeDelegate works because Java monitors are
            // reentrant.
            removeDelegate(delegate);
        }
    }

    public static void removeDelegate(@NonNull NightModeDelegate toRemove) {
        synchronized (delegateLock) {
            final Iterator<WeakReference<NightModeDelegate>> i = activeDelegates.iterator();
            // Removes every entry that points to toRemove, so duplicate entries are cleared as
            // well.
            while (i.hasNext()) {
                final NightModeDelegate delegate = i.next().get();
                // Also clean up any delegates which have been GCed
                if (delegate == toRemove || delegate == null) {
                    i.remove();
                }
            }
        }
    }

    public static void register(@NonNull NightModeDelegate nightModeDelegate) {
        synchronized (delegateLock) {
            // Removing first keeps at most one reference per delegate, so registering twice does
            // not make applyNightModeToAll reach a delegate twice.
            removeDelegate(nightModeDelegate);
            activeDelegates.add(new WeakReference<>(nightModeDelegate));
        }
    }

    public static void setDefaultNightMode(int mode) {
        // Accepts -1, 0, 1, 2 and 3. Any other value, including MODE_NIGHT_UNSPECIFIED, is only
        // logged. Setting the current mode again does nothing, while a new mode, such as 1 after
        // 2, is stored and applied to every live delegate.
        switch (mode) {
            case MODE_NIGHT_AUTO_TIME:
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_AUTO_BATTERY:
            case MODE_NIGHT_FOLLOW_SYSTEM:
                if (defaultNightMode != mode) {
                    defaultNightMode = mode;
                    applyNightModeToAll();
                }
                break;
            default:
                Log.d(TAG, "setDefaultNightMode() called with an unknown mode");
                break;
        }
    }
}
