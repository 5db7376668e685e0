/*
 * Static, null-checked access to StorageModule.provideReadStore, which returns
 * TimeStorage.getInstance(context) for the given context.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.brilevio.storage.TimeStorage;

public abstract class ReadStoreBinding implements Factory<TimeStorage> {
    public static TimeStorage provideReadStoreBinding(StorageModule storageModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideReadStore(context));
    }
}
