/*
 * Static access to NotificationStatsModule.provideTbStats, which builds a new PushTrackHandler; a
 * null result is rejected.
 */
package app.di3;

import app.tracking.PushTrackHandler;

public abstract class TbStatsFactory implements dagger.internal.Factory {
   public static PushTrackHandler provideTbStats(NotificationStatsModule module) {
      return (PushTrackHandler)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTbStats());
   }
}
