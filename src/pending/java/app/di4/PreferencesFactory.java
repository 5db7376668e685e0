package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies SharedPreferences through createDefaultPreferences, not the layered createPreferences
 * store.
 */
public final class PreferencesFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;

    public PreferencesFactory(AppModule module, p6.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module, p6.a_2 contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences providePreferences(AppModule module, Context context) {
        // Android's default shared preferences for the given context.
        return (SharedPreferences) N5.e_2.c(
                module.createDefaultPreferences(
                        context
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // The context provider's value is cast to Context before the call.
        return providePreferences(
                module
                , (Context) contextProvider.get()
        );
    }
}
