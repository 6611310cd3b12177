/*
 * Dagger members injector for BaseMvpDialogFragment. injectMembers takes a presenter from the
 * provider, and injectPresenter writes it straight into the fragment's presenter field, replacing
 * any earlier value.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector<P extends PresenterContract> implements MembersInjector<BaseMvpDialogFragment<P>> {
  public final Provider<P> provider;

  public PresenterMembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  /**
   * Only wraps the provider; nothing is fetched until injectMembers runs.
   */
  public static <P extends PresenterContract> MembersInjector<BaseMvpDialogFragment<P>> create(Provider<P> provider) {
    return new PresenterMembersInjector<P>(provider);
  }

  @Override
  public void injectMembers(BaseMvpDialogFragment<P> instance) {
    // Each call asks the provider again. Whether that yields a new presenter depends on the
    // provider.
    injectPresenter(instance, provider.get());
  }

  public static <P extends PresenterContract> void injectPresenter(BaseMvpDialogFragment<P> fragment, P presenter) {
    fragment.presenter = presenter;
  }
}
