/*
 * Static access to NotificationStatsModule.provideGcmStats, which builds a new
 * RemoteNotificationTrackHandler on each call; a null result is rejected.
 */
package app.di3;

import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackHandler;

public abstract class GcmStatsFactory implements dagger.internal.Factory {
   public static RemoteNotificationTrackHandler provideGcmStats(NotificationStatsModule module) {
      return (RemoteNotificationTrackHandler)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGcmStats());
   }
}
