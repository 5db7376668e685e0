/*
 * Static access to NotificationStatsModule.provideStatsSender. The remote, push and brand handlers
 * passed in are gathered, in that order, into one CompositeExtraHandler, and a null result throws.
 */
package app.di3;

import app.tracking.PushTrackHandler;
import extras.CompositeExtraHandler;
import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackHandler;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackHandler;

public abstract class StatsSenderFactory implements dagger.internal.Factory {
   public static CompositeExtraHandler provideStatsSender(NotificationStatsModule module, RemoteNotificationTrackHandler remoteHandler, PushTrackHandler pushHandler, BrandsNotificationTrackHandler brandsHandler) {
      return (CompositeExtraHandler)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStatsSender(remoteHandler, pushHandler, brandsHandler));
   }
}
