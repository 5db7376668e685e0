package app.di4;

import android.content.SharedPreferences;

import cloud.priravo.sdk.resolver.Resolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Resolver carrying the module's API key. Not wrapped in DoubleCheck: every get() builds a new one over the same preferences. Caches nothing; SdkComponent decides what is kept.
 */
public final class ResolverFactory implements Factory<Resolver> {
    private final AppModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    public ResolverFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static ResolverFactory create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new ResolverFactory(module, preferencesProvider);
    }

    @Override
    public Resolver get() {
        return Preconditions.checkNotNull(module.createResolver(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
