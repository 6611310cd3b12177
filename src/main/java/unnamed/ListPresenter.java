/*
 * The presenter side of a paged list, called from the pull-to-refresh and load-more gestures.
 */
package unnamed;

/**
 * A paged list's presenter: first page again, or the next page.
 */
public interface ListPresenter {
    void refresh();

    void loadMore();
}
