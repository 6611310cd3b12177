package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvidesFactory implements Factory<ApiService> {
  public final Module module;
  public final Provider<Retrofit> requestProvider;

  public ProvidesFactory(Module module, Provider<Retrofit> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ApiService get() {
    return provideChecked(module, requestProvider.get());
  }

  public static ProvidesFactory create(Module module, Provider<Retrofit> requestProvider) {
    return new ProvidesFactory(module, requestProvider);
  }

  /**
   * A null service from the module is rejected with the message below, so no caller of get receives
   * null.
   */
  public static ApiService provideChecked(Module module, Retrofit retrofit) {
    ApiService apiService = module.provide(retrofit);
    Preconditions.checkNotNull(apiService,
        "Cannot return null from a non-@Nullable @Provides method");
    return apiService;
  }
}
