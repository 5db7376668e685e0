package app.di3;

import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link StorageModule#provideStorageHandle(UserPreferences)}.
 *
 * @see StorageModule#provideStorageHandle(UserPreferences)
 */
public final class StorageHandleFactory implements c_2<ToggleSource> {
    private final a_2<UserPreferences> userPreferencesProvider;

    private final StorageModule storageModule;

    public StorageHandleFactory(StorageModule storageModule,
        a_2<UserPreferences> userPreferencesProvider) {
        this.storageModule = storageModule;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Hands back the provider's UserPreferences under its ToggleSource type; the module makes no
     * new object.
     */
    @Override
    public ToggleSource get() {
        return provideStorageHandleInstance(storageModule, userPreferencesProvider.get());
    }

    public static StorageHandleFactory create(StorageModule storageModule,
        a_2<UserPreferences> userPreferencesProvider) {
        return new StorageHandleFactory(storageModule, userPreferencesProvider);
    }

    /**
     * Static route for callers that already hold UserPreferences and need no provider lookup.
     */
    public static ToggleSource provideStorageHandleInstance(StorageModule storageModule,
        UserPreferences userPreferences) {
        return e_2.f(storageModule.provideStorageHandle(userPreferences));
    }
}
