package app.di3;

import app.report.ReportClient;

public abstract class ReportClientFactory implements N5.c_2 {
   /**
    * Each call gets a new ReportClient from ReportModule.
    */
   public static ReportClient provideReportClient(ReportModule module) {
      return (ReportClient)N5.e_2.f(module.provideReportClient());
   }
}
