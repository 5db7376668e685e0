package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import pl.brilevio.brilevio.storage.NpsStorage;

/**
 * Abstract; its static method returns NpsStorage.getInstance for the context.
 */
public abstract class PreferenceStoreBinding implements c_2<NpsStorage> {
    public static NpsStorage providePreferenceStoreBinding(StorageModule storageModule,
        Context context) {
        return e_2.f(storageModule.provideJournalStore(context));
    }
}
