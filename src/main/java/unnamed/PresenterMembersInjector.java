package unnamed;

import javax.inject.Provider;

public final class PresenterMembersInjector<P extends PresenterContract> implements Injector<BaseMvpDialogFragment<P>> {
  public final Provider<P> provider;

  public PresenterMembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends PresenterContract> Injector<BaseMvpDialogFragment<P>> create(Provider<P> provider) {
    return new PresenterMembersInjector<P>(provider);
  }

  @Override
  public void inject(BaseMvpDialogFragment<P> instance) {
    // Each inject call asks the provider again. Whether that yields a new presenter depends on the
    // provider.
    injectPresenter(instance, provider.get());
  }

  public static <P extends PresenterContract> void injectPresenter(BaseMvpDialogFragment<P> fragment, P presenter) {
    // Writes the field directly, so it must be accessible here.
    fragment.presenter = presenter;
  }
}
