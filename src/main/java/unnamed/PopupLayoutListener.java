/*
 * Runs on every global layout while popup.c() holds, popup.m is not empty and its first entry's
 * a.w() is false. It then dismisses the popup if its anchor is null or not shown, and otherwise
 * calls d() on each entry's a.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final xc popup;

    public PopupLayoutListener(xc popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (popup.c() && popup.m.size() > 0 && !popup.m.get(0).a.w()) {
            final View anchor = popup.t;
            if (anchor == null || !anchor.isShown()) {
                popup.dismiss();
            } else {
                for (xc.a info : popup.m) {
                    info.a.d();
                }
            }
        }
    }
}
