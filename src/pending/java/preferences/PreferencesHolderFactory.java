package preferences;

import inject.DependencyProvider;

import android.content.SharedPreferences;

import provider.InstanceProvider;

/**
 * Supplies PreferencesHolder instances, reading SharedPreferences from the given provider.
 */
public final class PreferencesHolderFactory implements DependencyProvider {
    private final InstanceProvider preferencesProvider;

    public PreferencesHolderFactory(InstanceProvider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static PreferencesHolderFactory create(InstanceProvider preferencesProvider) {
        return new PreferencesHolderFactory(preferencesProvider);
    }

    public static PreferencesHolder newPreferencesHolder(SharedPreferences preferences) {
        return new PreferencesHolder(preferences);
    }

    @Override // inject.DependencyProvider
    public PreferencesHolder get() {
        return newPreferencesHolder((SharedPreferences) this.preferencesProvider.get());
    }
}
