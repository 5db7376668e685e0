/*
 * Static, null-checked access to StorageModule.provideJournalStore, which returns
 * NpsStorage.getInstance(context) for the given context.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.brilevio.brilevio.storage.NpsStorage;

public abstract class PreferenceStoreBinding implements Factory<NpsStorage> {
    public static NpsStorage providePreferenceStoreBinding(StorageModule storageModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideJournalStore(context));
    }
}
