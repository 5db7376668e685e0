/*
 * Provides a NewItemChecker. get() resolves a NewSection from its provider, and
 * SettingsSectionModule wraps it in a new checker, so each call returns a distinct checker over
 * whatever section the provider returns. The static helper throws if the result is null.
 */
package app.di3;

import app.core.NewItemChecker;
import pl.brilevio.api.data.settings.NewSection;

public final class SectionStateFactory implements dagger.internal.Factory {
   private final SettingsSectionModule module;
   private final javax.inject.Provider sectionProvider;

   public SectionStateFactory(SettingsSectionModule module, javax.inject.Provider sectionProvider) {
      this.module = module;
      this.sectionProvider = sectionProvider;
   }

   public static SectionStateFactory create(SettingsSectionModule module, javax.inject.Provider sectionProvider) {
      return new SectionStateFactory(module, sectionProvider);
   }

   public static NewItemChecker provideSectionState(SettingsSectionModule module, NewSection section) {
      return (NewItemChecker)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSectionState(section));
   }

   @Override
   public NewItemChecker get() {
      return provideSectionState(this.module, (NewSection)this.sectionProvider.get());
   }
}
