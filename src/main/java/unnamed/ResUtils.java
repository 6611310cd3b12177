/*
 * Resource lookups with and without a caller's Context. The context-free ones use the application
 * context captured by init, so init must run before getColor(int) or dimenPx.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ResUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context appContext) {
        // Stores the application context rather than the one passed in, so the static field does
        // not keep an activity alive.
        context = appContext.getApplicationContext();
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * A colour of the app's resources, for callers without a Context.
     */
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int dimenPx(@DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
