/*
 * Static access to SettingsModule2.provideSettings, which returns UserSession.getInstance() and
 * rejects a null result.
 */
package app.di3;

import app.core.UserSession;

public abstract class SettingsFactory2 implements dagger.internal.Factory {
   public static UserSession provideSettings(SettingsModule2 module) {
      return (UserSession)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettings());
   }
}
