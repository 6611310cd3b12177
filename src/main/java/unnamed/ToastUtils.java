/*
 * Shows short toasts through one stored application context, so no activity is held in the static
 * field; init must run before show or showToast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
