/*
 * Static helpers that build and fire system intents. They open a screen, place a call, hand an APK
 * to the package installer, or open the per-app setting for unknown sources. Each one starts the
 * activity at once from the given context or activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtils {

    public static void startActivity(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * Calls the number at once (the caller holds CALL_PHONE).
     */
    public static void dial(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static void installApk(Context context, String path) {
        File apk = new File(path);
        // NEW_TASK lets the installer start from any context, not only from an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Older releases accept a plain file URI.
            uri = Uri.fromFile(apk);
        }
        context.startActivity(intent.setDataAndType(uri, "application/vnd.android.package-archive"));
    }

    /**
     * The system page that lets this app install packages (API 26+).
     */
    public static void openInstallSettings(Activity activity, int requestCode) {
        // After the user leaves the settings page, the result comes back to this activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }
}
