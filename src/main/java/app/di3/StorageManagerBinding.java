/*
 * Static, null-checked access to StorageModule.provideStorageManager, which returns
 * SettingsStorage.getInstance(context) for the given context.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.brilevio.storage.SettingsStorage;

public abstract class StorageManagerBinding implements Factory<SettingsStorage> {
    public static SettingsStorage provideStorageManagerBinding(StorageModule storageModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorageManager(context));
    }
}
