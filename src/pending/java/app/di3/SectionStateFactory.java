package app.di3;

import app.core.NewItemChecker;
import pl.brilevio.api.data.settings.NewSection;

/**
 * Supplies a NewItemChecker for the NewSection that the injected provider yields on each get().
 */
public final class SectionStateFactory implements N5.c_2 {
   private final SettingsSectionModule module;
   private final p6.a_2 sectionProvider;

   public SectionStateFactory(SettingsSectionModule module, p6.a_2 sectionProvider) {
      this.module = module;
      this.sectionProvider = sectionProvider;
   }

   public static SectionStateFactory create(SettingsSectionModule module, p6.a_2 sectionProvider) {
      return new SectionStateFactory(module, sectionProvider);
   }

   public static NewItemChecker provideSectionState(SettingsSectionModule module, NewSection section) {
      return (NewItemChecker)N5.e_2.f(module.provideSectionState(section));
   }

   @Override
   public NewItemChecker get() {
      // The provider must yield a NewSection, or this cast throws ClassCastException.
      return provideSectionState(this.module, (NewSection)this.sectionProvider.get());
   }
}
