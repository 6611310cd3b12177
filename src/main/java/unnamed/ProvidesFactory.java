package unnamed;

import javax.inject.Provider;

public final class ProvidesFactory implements PresenterProvider<ProvidedModel> {
  public final Module module;
  public final Provider<Request> requestProvider;

  public ProvidesFactory(Module module, Provider<Request> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ProvidedModel get() {
    return provideChecked(module, requestProvider.get());
  }

  public static ProvidesFactory create(Module module, Provider<Request> requestProvider) {
    return new ProvidesFactory(module, requestProvider);
  }

  /**
   * A null model from the module is rejected with the message below, so no caller of get receives
   * null.
   */
  public static ProvidedModel provideChecked(Module instance, Request repository) {
    ProvidedModel model = instance.provide(repository);
    Preconditions.checkNotNull(model,
        "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
