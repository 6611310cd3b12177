/*
 * Runs a hover action in cascading menus 200 ms late, using the host popup's handler and its
 * ordered list of open menu infos. Entering an item cancels all pending callbacks and posts a
 * HoverRunnable tagged with the hovered menu. Leaving an item cancels only the callbacks that
 * carry that menu's tag.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MenuItem;

public class DelayedMenuListener implements MenuItemHoverListener {

    public final CascadingMenuPopup host;

    public DelayedMenuListener(CascadingMenuPopup host) {
        this.host = host;
    }

    @Override
    public void onItemHoverEnter(@NonNull MenuBuilder baseMenuBuilder, @NonNull MenuItem menuItem) {
        CascadingMenuPopup.CascadingMenuInfo nextInfo;
        // A null token clears every pending callback and message, whichever menu posted it.
        host.handler.removeCallbacksAndMessages(null);
        int menuInfoSize = host.menuInfos.size();

        int found = -1;
        for (int i = 0; i < menuInfoSize; i++) {
            if (baseMenuBuilder == host.menuInfos.get(i).menu) {
                found = i;
                break;
            }
        }

        if (found == -1)
            return;

        // With open menus [A, B, C], hovering in B passes C on, while hovering in C passes null
        // because no menu follows it.
        int nextIndex = found + 1;
        if (nextIndex < host.menuInfos.size()) {
            nextInfo = host.menuInfos.get(nextIndex);
        } else {
            nextInfo = null;
        }
        final HoverRunnable runnable = new HoverRunnable(this, nextInfo, menuItem, baseMenuBuilder);

        long uptimeMillis = SystemClock.uptimeMillis() + 200L;

        host.handler.postAtTime(runnable, baseMenuBuilder, uptimeMillis);
    }

    @Override
    public void onItemHoverExit(@NonNull MenuBuilder baseMenuBuilder, @NonNull MenuItem menuItem) {
        host.handler.removeCallbacksAndMessages(baseMenuBuilder);
    }
}
