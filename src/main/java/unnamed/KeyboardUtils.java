/*
 * Soft keyboard helpers: a guess at whether the keyboard is shown, based on the window's visible
 * frame, and a call that hides it through InputMethodManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: a decor height of 2000 with a visible bottom of 1300 leaves 700 covered, which
        // is more than 500, so the result is true. A navigation bar of 120 alone stays under the
        // threshold.
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened. The view must be attached to a window,
        // since only then does it have a window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
