/*
 * Supplies AdvertisingIdProvider by resolving DataStorage and passing it to
 * StorageModule.provideStorageBase, which returns that same DataStorage as an
 * AdvertisingIdProvider. Callers of this type therefore share state with whoever holds the
 * DataStorage.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.brilevio.storage.AdvertisingIdProvider;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorageBase(DataStorage)}.
 *
 * @see StorageModule#provideStorageBase(DataStorage)
 */
public final class StorageFactory implements Factory<AdvertisingIdProvider> {
    private final Provider<DataStorage> dataStorageProvider;

    private final StorageModule storageModule;

    public StorageFactory(StorageModule storageModule,
        Provider<DataStorage> dataStorageProvider) {
        this.storageModule = storageModule;
        this.dataStorageProvider = dataStorageProvider;
    }

    /**
     * Each call resolves the DataStorage provider again; the returned object is that DataStorage,
     * not a new one.
     */
    @Override
    public AdvertisingIdProvider get() {
        return provideStorageBaseInstance(storageModule, dataStorageProvider.get());
    }

    public static StorageFactory create(StorageModule storageModule,
        Provider<DataStorage> dataStorageProvider) {
        return new StorageFactory(storageModule, dataStorageProvider);
    }

    /**
     * Throws a NullPointerException only if the DataStorage given is null, since the module
     * returns its argument.
     */
    public static AdvertisingIdProvider provideStorageBaseInstance(StorageModule storageModule,
        DataStorage dataStorage) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorageBase(dataStorage));
    }
}
