package app.di3;

import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackHandler;

public abstract class GcmStatsFactory implements N5.c_2 {
   /**
    * Each call gets a new RemoteNotificationTrackHandler from NotificationStatsModule.
    */
   public static RemoteNotificationTrackHandler provideGcmStats(NotificationStatsModule module) {
      return (RemoteNotificationTrackHandler)N5.e_2.f(module.provideGcmStats());
   }
}
