/*
 * Forwards clicks from any view it is attached to into the fragment's clickEvent. ButterKnife's
 * debouncing base filters rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The sort button and the dim overlay both go to the fragment's clickEvent.
 */
public class FiltrateClickListener extends DebouncingOnClickListener {
    public final FiltrateLoupanListFragment_ViewBinding binding;
    public final FiltrateLoupanListFragment target;

    public FiltrateClickListener(FiltrateLoupanListFragment_ViewBinding binding, FiltrateLoupanListFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on unchanged; it is the only way to tell the sort button from
        // the overlay.
        target.clickEvent(v);
    }
}
