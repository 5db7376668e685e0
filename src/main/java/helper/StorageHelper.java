package helper;

import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * The user preferences as bound by app.di3.StorageModule.provideStorageHelper; nothing in the
 * tree asks the graph for it yet.
 */
public class StorageHelper {

    private final UserPreferences preferences;

    public StorageHelper(UserPreferences preferences) {
        this.preferences = preferences;
    }
}
