/*
 * Implements Storage by writing long values into shared preferences through an editor that
 * EditorProvider supplies for the held context.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.EditorProvider;

public class SharedPrefsStorage implements Storage, PrefsHolder {
    private Context context;
    private EditorProvider prefsProvider;

    public SharedPrefsStorage(Context context, EditorProvider prefsProvider) {
        this.context = context;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void putLong(String key, long value) {
        // A new editor is fetched on each call, and apply updates memory at once while writing to
        // disk in the background, so putLong does not block.
        SharedPreferences.Editor editor = getPrefsProvider().getEditor(context);

        editor.putLong(key, value);
        editor.apply();
    }

    public EditorProvider getPrefsProvider() {
        return prefsProvider;
    }
}
