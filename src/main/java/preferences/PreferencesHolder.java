/*
 * Stores the SharedPreferences instance it is constructed with in a final field.
 */
package preferences;

import android.content.SharedPreferences;

public class PreferencesHolder {
    private final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
