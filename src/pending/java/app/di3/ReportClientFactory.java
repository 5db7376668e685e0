package app.di3;

import app.report.ReportClient;

public abstract class ReportClientFactory implements dagger.internal.Factory {
   /**
    * Each call gets a new ReportClient from ReportModule.
    */
   public static ReportClient provideReportClient(ReportModule module) {
      return (ReportClient)dagger.internal.Preconditions.f(module.provideReportClient());
   }
}
