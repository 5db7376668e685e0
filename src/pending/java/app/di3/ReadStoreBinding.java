package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import pl.brilevio.brilevio.storage.TimeStorage;

/**
 * Abstract; its static method returns TimeStorage.getInstance for the given context.
 */
public abstract class ReadStoreBinding implements c_2<TimeStorage> {
    public static TimeStorage provideReadStoreBinding(StorageModule storageModule,
        Context context) {
        return e_2.f(storageModule.provideReadStore(context));
    }
}
