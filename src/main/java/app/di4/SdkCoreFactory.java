/*
 * Constructs SdkCore directly from a Gson instance and SharedPreferences, without going through
 * AppModule. Each get() resolves both providers and builds a new SdkCore, so any state it keeps is
 * shared only through the preferences it is given.
 */
package app.di4;

import android.content.SharedPreferences;

import cloud.priravo.sdk.SdkCore;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The SDK's persistent state. Caches nothing; SdkComponent decides what is kept.
 */
public final class SdkCoreFactory implements Factory<SdkCore> {
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public SdkCoreFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static SdkCoreFactory create(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
        return new SdkCoreFactory(gsonProvider, preferencesProvider);
    }

    @Override
    public SdkCore get() {
        // Gson is resolved before the preferences, matching the constructor's argument order.
        return Preconditions.checkNotNull(new SdkCore(gsonProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
