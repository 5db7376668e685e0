/*
 * Wraps the given NewSection in a new NewItemChecker on every call.
 */
package app.di3;

import app.core.NewItemChecker;
import pl.brilevio.api.data.settings.NewSection;

public class SettingsSectionModule {
   NewItemChecker provideSectionState(NewSection section) {
      return new NewItemChecker(section);
   }
}
