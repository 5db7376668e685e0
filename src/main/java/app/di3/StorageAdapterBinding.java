/*
 * Static, null-checked access to StorageAdapterModule.adaptStorage, which hands back the given
 * UserPreferences typed as GdprState, so both types point at one object.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.brilevio.storage.GdprState;
import pl.brilevio.brilevio.storage.UserPreferences;

public abstract class StorageAdapterBinding implements Factory<GdprState> {
    public static GdprState provideStorageAdapterBinding(
        StorageAdapterModule storageAdapterModule, UserPreferences userPreferences) {
        return Preconditions.checkNotNullFromProvides(storageAdapterModule.adaptStorage(userPreferences));
    }
}
