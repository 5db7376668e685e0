package app.di3;

import N5.c_2;
import N5.e_2;
import pl.brilevio.brilevio.storage.GdprState;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * Abstract; its static method returns the given UserPreferences typed as GdprState.
 */
public abstract class StorageAdapterBinding implements c_2<GdprState> {
    public static GdprState provideStorageAdapterBinding(
        StorageAdapterModule storageAdapterModule, UserPreferences userPreferences) {
        return e_2.f(storageAdapterModule.adaptStorage(userPreferences));
    }
}
