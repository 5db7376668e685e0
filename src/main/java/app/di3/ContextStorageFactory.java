/*
 * Supplies DataStorage by passing the injected Context to StorageModule.provideStorage, which
 * delegates to DataStorage.getInstance(context). The Context provider is resolved only inside
 * get().
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorage(Context)}.
 *
 * @see StorageModule#provideStorage(Context)
 */
public final class ContextStorageFactory implements Factory<DataStorage> {
    private final Provider<Context> contextProvider;

    private final StorageModule storageModule;

    public ContextStorageFactory(StorageModule storageModule,
        Provider<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Every call goes through getInstance again, so whether callers share one object depends on
     * DataStorage, not on this factory.
     */
    @Override
    public DataStorage get() {
        return provideStorageInstance(storageModule, contextProvider.get());
    }

    public static ContextStorageFactory create(StorageModule storageModule,
        Provider<Context> contextProvider) {
        return new ContextStorageFactory(storageModule, contextProvider);
    }

    /**
     * Throws a NullPointerException if getInstance returns null.
     */
    public static DataStorage provideStorageInstance(StorageModule storageModule, Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorage(context));
    }
}
