package apiclient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Creates each Retrofit service interface once, from the provider's Retrofit, and hands out the
 * same instance afterwards. The Retrofit is asked for at the first service request, so the base
 * URL set up by then is the one used.
 */
public class ApiServiceProvider {
    private final RetrofitProvider retrofitProvider;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit createdWith;

    public ApiServiceProvider(RetrofitProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public synchronized <T> T getService(Class<T> serviceClass) {
        Retrofit retrofit = retrofitProvider.getRetrofit();
        if (retrofit != createdWith) {
            // A rebuilt Retrofit (new base URL or client) makes the old services stale.
            services.clear();
            createdWith = retrofit;
        }
        Object service = services.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
