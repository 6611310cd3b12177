/*
 * Thin wrappers over android.util.Log that share one tag. d, debug and log all write at debug
 * level; i and info write at info level.
 */
package unnamed;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "trip";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
