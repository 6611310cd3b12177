/*
 * Dagger members injector for SearchActivity. create wraps a presenter provider, and injectMembers
 * takes a presenter from that provider and passes it, with the activity, to
 * ShareHelper.injectPresenter.
 */
package unnamed;

import com.velvenix.trip.ui.view.gank.activity.SearchActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    /**
     * Kept for the injector's lifetime and queried on every injection.
     */
    public final Provider<SearchPresenter> presenterProvider;

    public SearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchActivity_MembersInjector(presenterProvider);
    }

    /**
     * Each call asks the provider again. Whether activities share a presenter depends on
     * the provider's scope.
     */
    @Override public void injectMembers(SearchActivity instance) {
        ShareHelper.injectPresenter(instance, presenterProvider.get());
    }
}
