/*
 * Its view set-up only runs inject, and both search hooks default to doing nothing.
 */
package unnamed;

/**
 * A page of a tabbed list (news types, customer states): injects in initView; search and
 * matchesKeyword are the hooks a tab owner calls.
 */
public abstract class BaseMvpListFragment<P extends PresenterContract> extends BaseMvpFragment<P> {

    @Override
    public void initView() {
        inject();
    }

    public void search(String keyword) {
    }

    /**
     * Returning false means a tab that does not override this never reports a match.
     */
    public boolean matchesKeyword(String keyword) {
        return false;
    }
}
