package app.di3;

import app.core.UserSession;

public abstract class SettingsFactory2 implements N5.c_2 {
   /**
    * Delegates to SettingsModule2, which returns UserSession.getInstance().
    */
   public static UserSession provideSettings(SettingsModule2 module) {
      return (UserSession)N5.e_2.f(module.provideSettings());
   }
}
