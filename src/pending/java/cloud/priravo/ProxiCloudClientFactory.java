package cloud.priravo;

import com.google.gson.Gson;

/**
 * Each get() builds a new JsonSerializer around the provider's Gson, cast from its value.
 */
public final class ProxiCloudClientFactory implements N5.c_2 {

    private final p6.a_2 gson;

    public ProxiCloudClientFactory(p6.a_2 provider) {
        this.gson = provider;
    }

    public static ProxiCloudClientFactory create(p6.a_2 provider) {
        return new ProxiCloudClientFactory(provider);
    }

    @Override
    public JsonSerializer get() {
        return provideClient((Gson) gson.get());
    }

    public static JsonSerializer provideClient(Gson gson) {
        return new JsonSerializer(gson);
    }
}
