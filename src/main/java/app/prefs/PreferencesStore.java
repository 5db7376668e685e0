package app.prefs;

/** A key-value preferences store (the target PreferencesMigrator copies SharedPreferences into). */
public interface PreferencesStore {
    PreferencesEditor edit();
}
