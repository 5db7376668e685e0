package app.preferences;

/**
 * Reads and writes string values of one preferences store.
 */
public interface PreferenceModifier {

    void putString(String key, String value);

    String getString(String key, String defaultValue);
}
