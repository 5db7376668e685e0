/*
 * Supplies a PlatformIdentifier built from a Context and a SharedPreferences. Both are resolved
 * from providers on every get() and passed to AppModule.createPlatformIdentifier, which returns a
 * new PlatformIdentifierImpl. Which SharedPreferences it receives depends on the provider wired
 * in, not on this class.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

public final class PlatformIdentifierFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider contextProvider;
    /**
     * Its value is cast to SharedPreferences; a provider of another type fails with
     * ClassCastException at get().
     */
    private final javax.inject.Provider preferencesProvider;

    public PlatformIdentifierFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PlatformIdentifierFactory create(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider preferencesProvider) {
        return new PlatformIdentifierFactory(module, contextProvider, preferencesProvider);
    }

    public static PlatformIdentifier providePlatformIdentifier(AppModule module, Context context, SharedPreferences prefs) {
        // checkNotNull throws NullPointerException with this message on a null result.
        return (PlatformIdentifier) dagger.internal.Preconditions.checkNotNull(
                module.createPlatformIdentifier(
                        context,
                        prefs
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlatformIdentifier get() {
        // The Context is resolved before the preferences, following argument order.
        return providePlatformIdentifier(
                module,
                (Context) contextProvider.get(),
                (SharedPreferences) preferencesProvider.get()
        );
    }
}
