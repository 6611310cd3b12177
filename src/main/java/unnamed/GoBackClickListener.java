/*
 * A debounced listener for the back button of the search results. It ignores the clicked view and
 * calls the activity's goBackEvent, and its base class filters rapid repeat taps.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button of the search results.
 */
public class GoBackClickListener extends DebouncingOnClickListener {
    public final FiltrateLoupanActivity_ViewBinding binding;
    public final FiltrateLoupanActivity target;

    public GoBackClickListener(FiltrateLoupanActivity_ViewBinding binding, FiltrateLoupanActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goBackEvent();
    }
}
