/*
 * Supplies the two Retrofit service interfaces, ApiService and CustomerApi, each generated by
 * create on the Retrofit instance the caller passes in.
 */
package unnamed;

import retrofit2.Retrofit;

/**
 * HTTP module: the Retrofit interfaces built on one Retrofit instance.
 */
public class Module {

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public CustomerApi provideCustomerApi(Retrofit retrofit) {
        return retrofit.create(CustomerApi.class);
    }
}
