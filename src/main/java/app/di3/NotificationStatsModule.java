/*
 * Builds three notification track handlers, each new on every call, and a CompositeExtraHandler
 * that holds them in a list.
 */
package app.di3;

import java.util.ArrayList;
import java.util.List;

import app.tracking.PushTrackHandler;
import extras.CompositeExtraHandler;
import pl.brilevio.brilevio.notification.stats.brand.BrandsNotificationTrackHandler;
import pl.brilevio.brilevio.notification.stats.gcm.RemoteNotificationTrackHandler;

public class NotificationStatsModule {
   public PushTrackHandler provideTbStats() {
      return new PushTrackHandler();
   }

   public RemoteNotificationTrackHandler provideGcmStats() {
      return new RemoteNotificationTrackHandler();
   }

   public BrandsNotificationTrackHandler provideBrandStats() {
      return new BrandsNotificationTrackHandler();
   }

   public CompositeExtraHandler provideStatsSender(RemoteNotificationTrackHandler remoteHandler, PushTrackHandler pushHandler, BrandsNotificationTrackHandler brandsHandler) {
      // The order is fixed as remote, then push, then brand, and the composite receives the
      // handlers in this list order.
      List handlers = new ArrayList();
      handlers.add(remoteHandler);
      handlers.add(pushHandler);
      handlers.add(brandsHandler);
      // A new list is built on each call, so two composites never share one list.
      return new CompositeExtraHandler(handlers);
   }
}
