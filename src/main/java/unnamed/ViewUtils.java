/*
 * Inflates layouts, switches visibility with or without a fade, reports size changes and shows or
 * hides the soft keyboard.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

public class ViewUtils {

    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height);
    }

    public static View inflate(Context context, @LayoutRes int layout) {
        // With a null root, the layout_* attributes on the layout's root element are not turned
        // into layout params.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Inflates with the parent's layout params, without attaching.
     */
    public static View inflate(Context context, @LayoutRes int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also frees its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * setVisible with a short fade.
     */
    public static void setVisibleAnimated(View view, boolean visible) {
        // An end action runs only when its animation ends normally. Cancelling first therefore
        // stops an earlier fade's end action from overriding this call's visibility.
        view.animate().cancel();
        view.setAlpha(visible ? 0f : 1f);
        setVisible(view, true);
        view.animate().alpha(visible ? 1f : 0f).setDuration(200)
                .withEndAction(() -> {
                    setVisible(view, visible);
                    view.setAlpha(1f);
                }).start();
    }

    /**
     * Calls the listener after each layout that changed the view's size, the first layout included.
     */
    public static void setOnSizeChangedListener(View view, OnSizeChangedListener listener) {
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // On the first layout the old bounds are all 0. So bounds 0, 0, 1080, 200 report
            // (1080, 200); a later layout of the same size reports nothing.
            if (r - l != or - ol || b - t != ob - ot) {
                listener.onSizeChanged(r - l, b - t);
            }
        });
    }

    public static void setSoftInputEnabled(Activity activity, boolean enabled) {
        activity.getWindow().setSoftInputMode(enabled ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View focus = activity.getCurrentFocus();
        // The keyboard is hidden only when disabling and some view holds focus; enabling only sets
        // the window's mode.
        if (!enabled && focus != null) {
            KeyboardUtils.hideKeyboard(activity, focus);
        }
    }
}
