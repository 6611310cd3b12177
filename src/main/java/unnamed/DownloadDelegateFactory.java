package unnamed;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadDelegate from the DataManager the provider supplies at that
 * moment.
 */
public final class DownloadDelegateFactory implements IW<DownloadDelegate> {
    public final Provider<DataManager> provider;

    public DownloadDelegateFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    @Override
    public DownloadDelegate get() {
        return newInstance(this.provider.get());
    }

    public static DownloadDelegateFactory create(Provider<DataManager> provider) {
        return new DownloadDelegateFactory(provider);
    }

    /**
     * Builds a delegate directly for callers that already hold a DataManager.
     */
    public static DownloadDelegate newInstance(DataManager dataManager) {
        return new DownloadDelegate(dataManager);
    }
}
