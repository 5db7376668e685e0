/*
 * Supplies NewSection by resolving Settings and calling SettingsModule.provideNewSection, which
 * reads settings.getNewSection(). SettingsFactory is the shown supplier of Settings and reads them
 * from DataStorage, so this is the last link of Context, DataStorage, Settings, NewSection.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.data.settings.Settings;

/**
 * This class supplies factory and static proxy methods for injecting values of
 * {@link SettingsModule#provideNewSection(Settings)}.
 *
 * @see SettingsModule#provideNewSection(Settings)
 */
public final class NewSectionFactory implements Factory<NewSection> {
    /**
     * Holds a Provider of Settings, resolved each time get() runs.
     */
    private final Provider<Settings> storageProvider;

    private final SettingsModule settingsModule;

    public NewSectionFactory(SettingsModule settingsModule,
        Provider<Settings> storageProvider) {
        this.settingsModule = settingsModule;
        this.storageProvider = storageProvider;
    }

    @Override
    public NewSection get() {
        return provideNewSectionInstance(settingsModule, storageProvider.get());
    }

    public static NewSectionFactory create(SettingsModule settingsModule,
        Provider<Settings> storageProvider) {
        return new NewSectionFactory(settingsModule, storageProvider);
    }

    /**
     * Throws a NullPointerException if getNewSection returns null.
     */
    public static NewSection provideNewSectionInstance(SettingsModule settingsModule,
        Settings storage) {
        return Preconditions.checkNotNullFromProvides(settingsModule.provideNewSection(storage));
    }
}
