/*
 * Bottom bar click bridge: the ButterKnife debouncing base filters repeated taps and then calls
 * doClick, and MainActivity tells the buttons apart by the view it receives. The binding is only
 * stored.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.main.MainActivity;
import com.velvenix.trip.ui.view.main.MainActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bottom bar's buttons: every click goes to MainActivity.navClickEvent with the clicked view.
 */
public class NavClickListener extends DebouncingOnClickListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity target;

    public NavClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.navClickEvent(v);
    }
}
