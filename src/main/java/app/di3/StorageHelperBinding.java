/*
 * Static, null-checked access to StorageModule.provideStorageHelper, which wraps the given
 * UserPreferences in a new StorageHelper on each call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import helper.StorageHelper;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class StorageHelperBinding implements Factory<StorageHelper> {
    public static StorageHelper provideStorageHelperBinding(StorageModule storageModule,
        UserPreferences userPreferences) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorageHelper(userPreferences));
    }
}
