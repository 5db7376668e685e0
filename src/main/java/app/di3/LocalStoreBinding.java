/*
 * Static, null-checked access to StorageModule.provideLocalStore, which returns
 * RateDialogStorage.getInstance(context); a null from getInstance becomes a NullPointerException.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.brilevio.storage.RateDialogStorage;

public abstract class LocalStoreBinding implements Factory<RateDialogStorage> {
    public static RateDialogStorage provideLocalStoreBinding(StorageModule storageModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideLocalStore(context));
    }
}
