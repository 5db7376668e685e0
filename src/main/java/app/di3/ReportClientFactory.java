package app.di3;

import session.SessionManager;

public abstract class ReportClientFactory implements dagger.internal.Factory {
   /**
    * Each call gets a new SessionManager from ReportModule.
    */
   public static SessionManager provideReportClient(ReportModule module) {
      return (SessionManager)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReportClient());
   }
}
