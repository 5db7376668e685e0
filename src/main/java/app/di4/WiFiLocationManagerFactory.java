/*
 * Supplies a WiFiLocationManager on each get(), built by AppModule.createWiFiLocationManager from
 * the context and the SharedPreferences obtained from its providers.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.wifi.WiFiLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Wi-Fi network watcher, already initialised. Caches nothing; SdkComponent decides what is kept.
 */
public final class WiFiLocationManagerFactory implements Factory<WiFiLocationManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * Typed as SharedPreferences, the same type SharedPreferencesFactory supplies.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public WiFiLocationManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static WiFiLocationManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        return new WiFiLocationManagerFactory(module, contextProvider, preferencesProvider);
    }

    @Override
    public WiFiLocationManager get() {
        // The context is obtained before the preferences, following argument order. A null manager
        // from the module makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createWiFiLocationManager(contextProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
