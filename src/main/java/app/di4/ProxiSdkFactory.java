/*
 * Supplies a ProxiSdk from a Gson and a SharedPreferences, both taken from providers on each
 * get(). They are passed to AppModule.createProxiSdk, which constructs a new ProxiSdk every time.
 */
package app.di4;

import android.content.SharedPreferences;

import cloud.priravo.sdk.ProxiSdk;

import com.google.gson.Gson;

public final class ProxiSdkFactory implements dagger.internal.Factory {

    private final AppModule module;
    /**
     * Its value is cast to Gson; whether it is the strict or the lenient Gson depends on which
     * provider is passed in.
     */
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider preferencesProvider;

    public ProxiSdkFactory(AppModule module, javax.inject.Provider gsonProvider, javax.inject.Provider preferencesProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProxiSdkFactory create(AppModule module, javax.inject.Provider gsonProvider, javax.inject.Provider preferencesProvider) {
        return new ProxiSdkFactory(module, gsonProvider, preferencesProvider);
    }

    public static ProxiSdk provideProxiSdk(AppModule module, Gson gson, SharedPreferences preferences) {
        // checkNotNull throws NullPointerException with this message on a null result.
        return (ProxiSdk) dagger.internal.Preconditions.checkNotNull(
                module.createProxiSdk(
                        gson,
                        preferences
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProxiSdk get() {
        // The Gson is resolved before the preferences, in argument order.
        return provideProxiSdk(
                module,
                (Gson) gsonProvider.get(),
                (SharedPreferences) preferencesProvider.get()
        );
    }
}
