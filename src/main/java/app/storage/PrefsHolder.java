package app.storage;

import prefs.EditorProvider;

/**
 * A storage backed by SharedPreferences, exposing the provider of its editors.
 */
public interface PrefsHolder {
    EditorProvider getPrefsProvider();
}
