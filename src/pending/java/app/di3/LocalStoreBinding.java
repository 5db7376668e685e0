package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import pl.brilevio.brilevio.storage.RateDialogStorage;

/**
 * Abstract; its static method returns RateDialogStorage.getInstance for the context.
 */
public abstract class LocalStoreBinding implements c_2<RateDialogStorage> {
    public static RateDialogStorage provideLocalStoreBinding(StorageModule storageModule,
        Context context) {
        return e_2.f(storageModule.provideLocalStore(context));
    }
}
