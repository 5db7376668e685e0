package app.di3;

import android.content.Context;

import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorage(Context)}.
 *
 * @see StorageModule#provideStorage(Context)
 */
public final class ContextStorageFactory implements c_2<DataStorage> {
    private final a_2<Context> contextProvider;

    private final StorageModule storageModule;

    public ContextStorageFactory(StorageModule storageModule,
        a_2<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Looks up the context on every call and hands it to DataStorage.getInstance through the
     * module.
     */
    @Override
    public DataStorage get() {
        return provideStorageInstance(storageModule, contextProvider.get());
    }

    public static ContextStorageFactory create(StorageModule storageModule,
        a_2<Context> contextProvider) {
        return new ContextStorageFactory(storageModule, contextProvider);
    }

    /**
     * Static route for callers that already hold a Context.
     */
    public static DataStorage provideStorageInstance(StorageModule storageModule, Context context) {
        return e_2.f(storageModule.provideStorage(context));
    }
}
