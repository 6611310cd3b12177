/*
 * Debounced ButterKnife listener that passes the tapped view to SearchActivity's clickEvent, where
 * the activity decides what the tap does; the binding is kept only as a field.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The search page's cancel button.
 */
public class SearchCancelClickListener extends DebouncingOnClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity target;

    public SearchCancelClickListener(SearchActivity_ViewBinding binding, SearchActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
