/*
 * Returns what UserSession.getInstance() gives rather than building a new session.
 */
package app.di3;

import app.core.UserSession;

public class SettingsModule2 {
   UserSession provideSettings() {
      return UserSession.getInstance();
   }
}
