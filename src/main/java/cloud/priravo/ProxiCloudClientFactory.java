/*
 * Dagger-style factory that builds a new JsonSerializer on every get call, around the Gson
 * instance obtained from its provider.
 */
package cloud.priravo;

import com.google.gson.Gson;

public final class ProxiCloudClientFactory implements dagger.internal.Factory {

    private final javax.inject.Provider gson;

    public ProxiCloudClientFactory(javax.inject.Provider provider) {
        this.gson = provider;
    }

    public static ProxiCloudClientFactory create(javax.inject.Provider provider) {
        return new ProxiCloudClientFactory(provider);
    }

    /**
     * The provider must yield a Gson, since its raw result is cast here.
     */
    @Override
    public JsonSerializer get() {
        return provideClient((Gson) gson.get());
    }

    public static JsonSerializer provideClient(Gson gson) {
        return new JsonSerializer(gson);
    }
}
