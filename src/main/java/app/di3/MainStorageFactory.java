/*
 * Supplies UserPreferences by resolving a Context and calling StorageModule.provideMainStorage,
 * which returns UserPreferences.getInstance(context). Other module methods take a UserPreferences
 * and return it as ToggleSource or GdprState, or wrap it in StorageHelper.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideMainStorage(Context)}.
 *
 * @see StorageModule#provideMainStorage(Context)
 */
public final class MainStorageFactory implements Factory<UserPreferences> {
    private final Provider<Context> contextProvider;

    private final StorageModule storageModule;

    public MainStorageFactory(StorageModule storageModule,
        Provider<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    /**
     * The context provider is resolved on each call, and getInstance is called again each time.
     */
    @Override
    public UserPreferences get() {
        return provideMainStorageInstance(storageModule, contextProvider.get());
    }

    public static MainStorageFactory create(StorageModule storageModule,
        Provider<Context> contextProvider) {
        return new MainStorageFactory(storageModule, contextProvider);
    }

    public static UserPreferences provideMainStorageInstance(StorageModule storageModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideMainStorage(context));
    }
}
