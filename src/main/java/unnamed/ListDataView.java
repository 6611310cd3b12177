/*
 * The view side of a paged list: three calls that end pull-to-refresh or load-more.
 */
package unnamed;

/**
 * A paged list's view: ends the refresh or load-more state.
 */
public interface ListDataView {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
