/*
 * Writes a long into the given storage, using the key's name as the storage key; nothing is read
 * back here.
 */
package prefs;

import app.storage.Storage;

/**
 * A long value stored under its key.
 */
public final class LongPreference {
    private final PreferenceKey key;
    private final Storage storage;

    public LongPreference(PreferenceKey key, Storage storage) {
        this.key = key;
        this.storage = storage;
    }

    public PreferenceKey getKey() {
        return key;
    }

    public void set(long value) {
        storage.putLong(key.getName(), value);
    }
}
