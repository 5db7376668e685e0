/*
 * A Dagger factory whose get() resolves the SharedPreferences provider and wraps the result in a
 * PreferencesHolder through newPreferencesHolder. Code outside Dagger can call that method
 * directly. The provider is raw, so a mismatched binding fails with a ClassCastException at the
 * cast in get().
 */
package preferences;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesHolderFactory implements Factory {
    private final Provider preferencesProvider;

    public PreferencesHolderFactory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static PreferencesHolderFactory create(Provider preferencesProvider) {
        return new PreferencesHolderFactory(preferencesProvider);
    }

    public static PreferencesHolder newPreferencesHolder(SharedPreferences preferences) {
        return new PreferencesHolder(preferences);
    }

    @Override // dagger.internal.Factory
    public PreferencesHolder get() {
        return newPreferencesHolder((SharedPreferences) this.preferencesProvider.get());
    }
}
