/*
 * Immutable message holding the submitted keyword exactly as it was passed in.
 */
package unnamed;

/**
 * A keyword entered on the search page, handed back to the page that opened it.
 */
public class SearchEvent {
    public final String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
