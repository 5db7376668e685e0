/*
 * Supplies SharedPreferences by passing the context from its provider to
 * AppModule.createPreferences each time get() is called.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The SDK preferences (v3 store filled from the older files). Caches nothing; SdkComponent decides what is kept.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // The context is fetched on every call. If createPreferences returns null, checkNotNull
        // throws a NullPointerException carrying this message rather than handing null to the
        // caller.
        return Preconditions.checkNotNull(module.createPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
