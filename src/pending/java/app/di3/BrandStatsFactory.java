package app.di3;

import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackHandler;

public abstract class BrandStatsFactory implements N5.c_2 {
   /**
    * Each call gets a new BrandsNotificationTrackHandler from NotificationStatsModule.
    */
   public static BrandsNotificationTrackHandler provideBrandStats(NotificationStatsModule module) {
      return (BrandsNotificationTrackHandler)N5.e_2.f(module.provideBrandStats());
   }
}
