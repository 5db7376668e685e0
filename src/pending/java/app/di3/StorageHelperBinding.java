package app.di3;

import N5.c_2;
import N5.e_2;
import helper.StorageHelper;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Abstract; its static method builds a new StorageHelper around the given preferences.
 */
public abstract class StorageHelperBinding implements c_2<StorageHelper> {
    public static StorageHelper provideStorageHelperBinding(StorageModule storageModule,
        UserPreferences userPreferences) {
        return e_2.f(storageModule.provideStorageHelper(userPreferences));
    }
}
