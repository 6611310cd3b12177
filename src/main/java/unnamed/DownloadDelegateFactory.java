package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new DownloadPresenter from the DataManager the provider supplies at that
 * moment.
 */
public final class DownloadDelegateFactory implements Factory<DownloadPresenter> {
    public final Provider<DataManager> provider;

    public DownloadDelegateFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public DownloadPresenter get() {
        return newInstance(this.provider.get());
    }

    public static DownloadDelegateFactory create(Provider<DataManager> provider) {
        return new DownloadDelegateFactory(provider);
    }

    /**
     * Builds a delegate directly for callers that already hold a DataManager.
     */
    public static DownloadPresenter newInstance(DataManager dataManager) {
        return new DownloadPresenter(dataManager);
    }
}
