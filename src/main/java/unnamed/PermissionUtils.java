/*
 * Keeps at most one deferred action, in the static pending field shared by all callers.
 * requestCallPhone either runs the action at once or parks it and asks for the permission. The
 * activity must forward its result to onRequestPermissionsResult before the parked action can run.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Runs an action once the call permission is granted: at once when it already is, else after the
 * user's answer reaches the activity's onRequestPermissionsResult. Disposing drops a pending action.
 */
public class PermissionUtils {
    public static final int REQUEST_CALL_PHONE = 1001;
    public static Callback pending;

    public static Disposable requestCallPhone(Context context, Callback action) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            action.run();
            return Disposables.empty();
        }
        pending = action;
        // The cast needs an Activity context whenever the permission is not yet granted.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        return Disposables.fromAction(() -> {
            // Clears only if no later request has replaced this action, so disposing an old handle
            // cannot cancel a newer one.
            if (pending == action) pending = null;
        });
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CALL_PHONE || pending == null) return;
        Callback action = pending;
        // Cleared before running, so one answer triggers the action at most once; a denial or an
        // empty result simply drops it.
        pending = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            action.run();
        }
    }
}
