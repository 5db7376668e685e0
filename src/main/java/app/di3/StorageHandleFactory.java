/*
 * Supplies ToggleSource by resolving UserPreferences and passing it to
 * StorageModule.provideStorageHandle, which returns that object typed as ToggleSource. A
 * ToggleSource from this factory is therefore the UserPreferences object itself, and its enabled
 * flag is UserPreferences state.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorageHandle(UserPreferences)}.
 *
 * @see StorageModule#provideStorageHandle(UserPreferences)
 */
public final class StorageHandleFactory implements Factory<ToggleSource> {
    private final Provider<UserPreferences> userPreferencesProvider;

    private final StorageModule storageModule;

    public StorageHandleFactory(StorageModule storageModule,
        Provider<UserPreferences> userPreferencesProvider) {
        this.storageModule = storageModule;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Resolves the UserPreferences provider on each call and returns it unchanged under the
     * ToggleSource type.
     */
    @Override
    public ToggleSource get() {
        return provideStorageHandleInstance(storageModule, userPreferencesProvider.get());
    }

    public static StorageHandleFactory create(StorageModule storageModule,
        Provider<UserPreferences> userPreferencesProvider) {
        return new StorageHandleFactory(storageModule, userPreferencesProvider);
    }

    /**
     * A null UserPreferences is the only way the null check fails, since the module returns its
     * argument.
     */
    public static ToggleSource provideStorageHandleInstance(StorageModule storageModule,
        UserPreferences userPreferences) {
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorageHandle(userPreferences));
    }
}
