/*
 * Hands out SharedPreferences editors for one named preferences file. The preferences object is
 * resolved from the application context on first use and cached, so every later editor edits that
 * same file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Editor provider, returning editor for shared preferences
 * for specified file.
 */
public class SharedPrefsEditorProvider implements EditorProvider {

    /**
     * Name of the preferences file; it is fixed at construction.
     */
    private String prefsName;
    private SharedPreferences preferences;

    public SharedPrefsEditorProvider(String prefsName) {
        this.prefsName = prefsName;
    }

    @Override
    public SharedPreferences.Editor getEditor(Context context) {
        // A new editor is returned on each call, and the caller must commit or apply its changes.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        return editor;
    }

    public SharedPreferences getPreferences(Context context) {
        // Only the first context is used; later contexts are ignored once the preferences are
        // cached. Mode 0 is private mode.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
        }
        return preferences;
    }
}
