package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Contract for classes that return instance of
 * SharedPreferences editor.
 */
public interface EditorProvider {

    /**
     * @return SharedPreferences editor
     */
    SharedPreferences.Editor getEditor(Context context);
}
