package app.di3;

import N5.c_2;
import N5.e_2;
import p6.a_2;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link SettingsModule#provideSettings(DataStorage)}.
 *
 * @see SettingsModule#provideSettings(DataStorage)
 */
public final class SettingsFactory implements c_2<Settings> {
    private final a_2<DataStorage> storageProvider;

    private final SettingsModule settingsModule;

    public SettingsFactory(SettingsModule settingsModule,
        a_2<DataStorage> storageProvider) {
        this.settingsModule = settingsModule;
        this.storageProvider = storageProvider;
    }

    /**
     * Fetches storage from its provider on every call, so the result follows whatever storage the
     * provider currently returns.
     */
    @Override
    public Settings get() {
        return provideSettingsInstance(settingsModule, storageProvider.get());
    }

    public static SettingsFactory create(SettingsModule settingsModule,
        a_2<DataStorage> storageProvider) {
        return new SettingsFactory(settingsModule, storageProvider);
    }

    /**
     * Static route to the module method for callers that already hold a storage instance and need
     * no provider lookup.
     */
    public static Settings provideSettingsInstance(SettingsModule settingsModule,
        DataStorage storage) {
        return e_2.f(settingsModule.provideSettings(storage));
    }
}
