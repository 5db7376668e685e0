/*
 * Opens the private preferences file through the application context, so the store holds no
 * activity context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.PreferenceModifier;

/**
 * String values kept in the private SharedPreferences file the config names.
 */
public final class PrefsStore implements PreferenceModifier {
    private final SharedPreferences preferences;

    public PrefsStore(Context context, PrefsConfig config) {
        this.preferences = context.getApplicationContext().getSharedPreferences(config.getFileName(), Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value) {
        // apply writes to disk in the background, while a later getString in the same process
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
