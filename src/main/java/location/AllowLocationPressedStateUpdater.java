package location;

import app.storage.SharedPrefsStorage;

/**
 * Remembers when the user last tapped allow on the location dialog.
 */
public final class AllowLocationPressedStateUpdater {
    static final String KEY = "allowLocationPressedTimestamp";

    private final SharedPrefsStorage storage;

    public AllowLocationPressedStateUpdater(SharedPrefsStorage storage) {
        this.storage = storage;
    }

    public void update() {
        storage.putLong(KEY, System.currentTimeMillis());
    }
}
