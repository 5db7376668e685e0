package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import pl.brilevio.brilevio.storage.SettingsStorage;

/**
 * Abstract, so only its static method is usable; it delegates to StorageModule.
 */
public abstract class StorageManagerBinding implements c_2<SettingsStorage> {
    public static SettingsStorage provideStorageManagerBinding(StorageModule storageModule,
        Context context) {
        return e_2.f(storageModule.provideStorageManager(context));
    }
}
