/*
 * A Dagger factory for ApiService. get asks the Retrofit provider for an instance and hands it
 * with the module to provideChecked, which calls the module's provideApiService and rejects a null
 * result. create is the static entry point that pairs a module with a Retrofit provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvidesFactory implements Factory<ApiService> {
  public final Module module;
  public final Provider<Retrofit> retrofitProvider;

  public ProvidesFactory(Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks the provider for a Retrofit and the module for a service again.
    return provideChecked(module, retrofitProvider.get());
  }

  public static ProvidesFactory create(Module module, Provider<Retrofit> retrofitProvider) {
    return new ProvidesFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module is rejected with the message below, so no caller of get receives
   * null.
   */
  public static ApiService provideChecked(Module module, Retrofit retrofit) {
    ApiService apiService = module.provideApiService(retrofit);
    Preconditions.checkNotNull(apiService,
        "Cannot return null from a non-@Nullable @Provides method");
    return apiService;
  }
}
