package app.prefs;

import java.util.Set;

/** Batch of changes to a PreferencesStore; nothing is written until commit(). */
public interface PreferencesEditor {
    PreferencesEditor putString(String key, String value);

    PreferencesEditor putStringSet(String key, Set<String> values);

    PreferencesEditor putInt(String key, int value);

    PreferencesEditor putLong(String key, long value);

    PreferencesEditor putFloat(String key, float value);

    PreferencesEditor putBoolean(String key, boolean value);

    /** Writes the changes synchronously; true when they were stored. */
    boolean commit();
}
