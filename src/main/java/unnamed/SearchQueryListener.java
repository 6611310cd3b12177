/*
 * One listener class serves several pages: the owner's runtime type decides where the query goes,
 * and an owner of any other type ignores it.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;
import com.velvenix.trip.ui.view.loupan.NavLoupanFragment;

/**
 * A submitted query goes to the page that owns the search bar: the property tab and the search
 * results filter their list, my customers searches its current tab. The search page itself acts on
 * the keyboard's search key instead.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object owner;

    public SearchQueryListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (owner instanceof NavLoupanFragment) {
            ((NavLoupanFragment) owner).dispatchQuery(query);
        } else if (owner instanceof FiltrateLoupanActivity) {
            FiltrateLoupanActivity.search((FiltrateLoupanActivity) owner, query);
        } else if (owner instanceof MyCustomerActivity) {
            ((MyCustomerActivity) owner).onSearch(query);
        }
        // Returning false lets the SearchView carry out its default submit action after the page
        // has been told.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone triggers nothing; only a submitted query is routed.
        return false;
    }
}
