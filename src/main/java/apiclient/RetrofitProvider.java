package apiclient;

import retrofit2.Retrofit;

/**
 * Source of the app's one Retrofit instance (network.ApiClientProvider), from which the API
 * services are created.
 */
public interface RetrofitProvider {
    Retrofit getRetrofit();
}
