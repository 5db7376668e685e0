/*
 * Unpacks settings objects: Settings from DataStorage, then the NewSection from those Settings;
 * neither value is cached.
 */
package app.di3;

import pl.brilevio.api.data.settings.NewSection;
import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.storage.DataStorage;

public class SettingsModule {

    Settings provideSettings(DataStorage storage) {
        return storage.getSettings();
    }

    NewSection provideNewSection(Settings settings) {
        return settings.getNewSection();
    }
}
