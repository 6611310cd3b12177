/*
 * Holds a DataManager reference and otherwise relies entirely on BasePresenter.
 */
package unnamed;

/**
 * Presenter of the search page; the page needs no request.
 */
public class SearchPresenter extends BasePresenter<SearchContract.ActivityView> {
    public final DataManager dataManager;

    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
