/*
 * Holds the single app-wide analytics manager, created eagerly when the class loads. initAnalytics
 * must run first: it builds the Firebase manager, sets the initialized flag, then forwards the
 * session's user ID. Before that, getFirebase returns null and user IDs are ignored.
 */
package pl.brilevio.brilevio.stats;

import analytics.FirebaseAnalyticsManager;

import android.app.Application;

import androidx.annotation.Keep;

import app.core.UserSession;

@Keep
public class StatsManager {
   private static StatsManager instance = new StatsManager();
   private FirebaseAnalyticsManager firebaseAnalyticsManager;
   private boolean initialized;

   public static StatsManager getInstance() {
      return instance;
   }

   private void initStatsManagers(Application application) {
      this.firebaseAnalyticsManager = new FirebaseAnalyticsManager(application);
   }

   public FirebaseAnalyticsManager getFirebase() {
      return this.firebaseAnalyticsManager;
   }

   public void initAnalytics(Application application, UserSession userSession) {
      this.initStatsManagers(application);
      this.initialized = true;
      this.setUserIdOnTrackersIfInitialized(userSession.getUserId());
   }

   public void setUserIdOnTrackersIfInitialized(String userId) {
      // A null ID, or a call made before initAnalytics, is dropped rather than kept for later.
      if (userId != null && this.initialized) {
         this.firebaseAnalyticsManager.setUserId(userId);
      }

   }
}
