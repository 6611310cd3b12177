/*
 * Dagger factory for HousingHeadlinesPresenter: get pulls a DataManager from the provider on every
 * call and builds a new presenter, while newInstance builds one from a DataManager passed in
 * directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<HousingHeadlinesPresenter> {

	public final Provider<DataManager> provider;

	public PresenterFactory(Provider<DataManager> provider) {
		this.provider = provider;
	}

	public static PresenterFactory create(Provider<DataManager> provider) {
		return new PresenterFactory(provider);
	}

	@Override
	public HousingHeadlinesPresenter get() {
		return new HousingHeadlinesPresenter(provider.get());
	}

	public static HousingHeadlinesPresenter newInstance(DataManager dataManager) {
		return new HousingHeadlinesPresenter(dataManager);
	}

}
