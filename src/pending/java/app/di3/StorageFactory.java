package app.di3;

import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorageBase(DataStorage)}.
 *
 * @see StorageModule#provideStorageBase(DataStorage)
 */
public final class StorageFactory implements c_2<AdvertisingIdProvider> {
    private final a_2<DataStorage> dataStorageProvider;

    private final StorageModule storageModule;

    public StorageFactory(StorageModule storageModule,
        a_2<DataStorage> dataStorageProvider) {
        this.storageModule = storageModule;
        this.dataStorageProvider = dataStorageProvider;
    }

    /**
     * Returns the DataStorage from the provider under its AdvertisingIdProvider type; no new
     * object is made.
     */
    @Override
    public AdvertisingIdProvider get() {
        return provideStorageBaseInstance(storageModule, dataStorageProvider.get());
    }

    public static StorageFactory create(StorageModule storageModule,
        a_2<DataStorage> dataStorageProvider) {
        return new StorageFactory(storageModule, dataStorageProvider);
    }

    /**
     * Static route used when the caller already holds the DataStorage and needs no provider.
     */
    public static AdvertisingIdProvider provideStorageBaseInstance(StorageModule storageModule,
        DataStorage dataStorage) {
        return e_2.f(storageModule.provideStorageBase(dataStorage));
    }
}
