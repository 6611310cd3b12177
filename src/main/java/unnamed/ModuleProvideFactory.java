/*
 * Creates the CustomerApi on each get call by taking a Retrofit instance from its provider and
 * passing it to the module's provider method; nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ModuleProvideFactory implements Factory<CustomerApi> {
    public final Module module;

    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public ModuleProvideFactory(Module module, javax.inject.Provider<Retrofit> provider) {

        this.module = module;

        this.retrofitProvider = provider;

    }


    public static ModuleProvideFactory create(Module module, javax.inject.Provider<Retrofit> provider) {

        return new ModuleProvideFactory(module, provider);

    }

    public static CustomerApi provideValue(Module module, Retrofit retrofit) {

        CustomerApi provideCustomerApi = module.provideCustomerApi(retrofit);

        // A null from the module is rejected here with a NullPointerException carrying this
        // message, instead of being handed to injection targets.
        Preconditions.checkNotNull(provideCustomerApi, "Cannot return null from a non-@Nullable @Provides method");

        return provideCustomerApi;

    }

    @Override
    public CustomerApi get() {

        return provideValue(this.module, this.retrofitProvider.get());

    }

}
