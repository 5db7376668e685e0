package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

/**
 * Supplies the PlatformIdentifier from context and preferences.
 */
public final class PlatformIdentifierFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;
    private final p6.a_2 preferencesProvider;

    public PlatformIdentifierFactory(AppModule module, p6.a_2 contextProvider, p6.a_2 preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static PlatformIdentifierFactory create(AppModule module, p6.a_2 contextProvider, p6.a_2 preferencesProvider) {
        return new PlatformIdentifierFactory(module, contextProvider, preferencesProvider);
    }

    public static PlatformIdentifier providePlatformIdentifier(AppModule module, Context context, SharedPreferences prefs) {
        // The identifier receives whichever SharedPreferences the preferences provider yields;
        // that choice is made by the binding, not here.
        return (PlatformIdentifier) N5.e_2.c(
                module.createPlatformIdentifier(
                        context,
                        prefs
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlatformIdentifier get() {
        // Casts follow the parameter order of createPlatformIdentifier: context first, then
        // preferences.
        return providePlatformIdentifier(
                module,
                (Context) contextProvider.get(),
                (SharedPreferences) preferencesProvider.get()
        );
    }
}
