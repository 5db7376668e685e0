package app.di4;

import android.content.SharedPreferences;

import cloud.priravo.sdk.ProxiSdk;

import com.google.gson.Gson;

/**
 * Supplies ProxiSdk from a Gson and a preferences store.
 */
public final class ProxiSdkFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 gsonProvider;
    private final p6.a_2 preferencesProvider;

    public ProxiSdkFactory(AppModule module, p6.a_2 gsonProvider, p6.a_2 preferencesProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProxiSdkFactory create(AppModule module, p6.a_2 gsonProvider, p6.a_2 preferencesProvider) {
        return new ProxiSdkFactory(module, gsonProvider, preferencesProvider);
    }

    public static ProxiSdk provideProxiSdk(AppModule module, Gson gson, SharedPreferences preferences) {
        // The Gson passed in depends on which provider is bound: strict from GsonFactory or
        // lenient from LenientGsonFactory.
        return (ProxiSdk) N5.e_2.c(
                module.createProxiSdk(
                        gson,
                        preferences
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProxiSdk get() {
        // Gson comes before preferences, matching createProxiSdk's parameter order.
        return provideProxiSdk(
                module,
                (Gson) gsonProvider.get(),
                (SharedPreferences) preferencesProvider.get()
        );
    }
}
