/*
 * Static access to NotificationStatsModule.provideBrandStats, which builds a new
 * BrandsNotificationTrackHandler on each call; a null result is rejected.
 */
package app.di3;

import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackHandler;

public abstract class BrandStatsFactory implements dagger.internal.Factory {
   public static BrandsNotificationTrackHandler provideBrandStats(NotificationStatsModule module) {
      return (BrandsNotificationTrackHandler)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBrandStats());
   }
}
