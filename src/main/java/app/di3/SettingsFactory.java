/*
 * Supplies Settings by resolving DataStorage and calling SettingsModule.provideSettings, which
 * returns storage.getSettings(). ContextStorageFactory is the shown supplier of DataStorage, so
 * the chain runs from the Context through DataStorage.getInstance to getSettings.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link SettingsModule#provideSettings(DataStorage)}.
 *
 * @see SettingsModule#provideSettings(DataStorage)
 */
public final class SettingsFactory implements Factory<Settings> {
    private final Provider<DataStorage> storageProvider;

    private final SettingsModule settingsModule;

    public SettingsFactory(SettingsModule settingsModule,
        Provider<DataStorage> storageProvider) {
        this.settingsModule = settingsModule;
        this.storageProvider = storageProvider;
    }

    /**
     * Reads settings from storage again on every call, so a later call reflects whatever
     * getSettings returns at that time.
     */
    @Override
    public Settings get() {
        return provideSettingsInstance(settingsModule, storageProvider.get());
    }

    public static SettingsFactory create(SettingsModule settingsModule,
        Provider<DataStorage> storageProvider) {
        return new SettingsFactory(settingsModule, storageProvider);
    }

    /**
     * A null from getSettings becomes a NullPointerException here.
     */
    public static Settings provideSettingsInstance(SettingsModule settingsModule,
        DataStorage storage) {
        return Preconditions.checkNotNullFromProvides(settingsModule.provideSettings(storage));
    }
}
