package prefs;

import app.storage.PrefsHolder;

/**
 * The name of one stored preference, with the holder whose preferences file keeps it.
 */
public final class PreferenceKey {
    private final PrefsHolder holder;
    private final String name;

    public PreferenceKey(PrefsHolder holder, String name) {
        this.holder = holder;
        this.name = name;
    }

    public PrefsHolder getHolder() {
        return holder;
    }

    public String getName() {
        return name;
    }
}
