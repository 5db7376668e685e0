/*
 * Supplies SharedPreferences through AppModule.createDefaultPreferences, which returns the
 * context's default preferences rather than the layered store built by createPreferences. get()
 * resolves the Context on each call, and the result is checked for null.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider contextProvider;

    public PreferencesFactory(AppModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module, javax.inject.Provider contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences providePreferences(AppModule module, Context context) {
        // Throws NullPointerException with this message if no preferences object comes back.
        return (SharedPreferences) dagger.internal.Preconditions.checkNotNull(
                module.createDefaultPreferences(
                        context
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(
                module
                , (Context) contextProvider.get()
        );
    }
}
