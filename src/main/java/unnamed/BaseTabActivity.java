/*
 * An activity base for tabbed lists that sends a typed keyword down the same searchEvent path as a
 * SearchEvent.
 */
package unnamed;

/**
 * Base of a tabbed list page whose search bar filters the current tab.
 */
public abstract class BaseTabActivity<P extends PresenterContract> extends BaseMvpActivity<P> {

    /**
     * Searches the current tab the way a keyword from the search page does.
     */
    public void search(String keyword) {
        searchEvent(new SearchEvent(keyword));
    }

    public abstract void searchEvent(SearchEvent event);
}
