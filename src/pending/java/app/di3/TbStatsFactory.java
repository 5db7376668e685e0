package app.di3;

import app.tracking.PushTrackHandler;

public abstract class TbStatsFactory implements N5.c_2 {
   /**
    * Each call gets a new PushTrackHandler from NotificationStatsModule.
    */
   public static PushTrackHandler provideTbStats(NotificationStatsModule module) {
      return (PushTrackHandler)N5.e_2.f(module.provideTbStats());
   }
}
