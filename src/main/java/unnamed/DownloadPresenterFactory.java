/*
 * Adapts DownloadPresenter construction to Dagger's Factory. create wraps a provider, and get asks
 * the provider before delegating to newInstance, so both routes build the presenter the same way.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new DownloadPresenter from the DataManager the provider supplies at that
 * moment.
 */
public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
    /**
     * Not called until get, so the factory can be built before any DataManager exists.
     */
    public final Provider<DataManager> provider;

    public DownloadPresenterFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public DownloadPresenter get() {
        return newInstance(this.provider.get());
    }

    public static DownloadPresenterFactory create(Provider<DataManager> provider) {
        return new DownloadPresenterFactory(provider);
    }

    /**
     * Builds a presenter directly for callers that already hold a DataManager.
     */
    public static DownloadPresenter newInstance(DataManager dataManager) {
        return new DownloadPresenter(dataManager);
    }
}
