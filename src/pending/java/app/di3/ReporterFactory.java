package app.di3;

import app.folder.data.FolderRepository;
import app.network2.ApiCallWrapper;
import app.report.ReportClient;

public abstract class ReporterFactory implements N5.c_2 {
   /**
    * Wraps the repository and the report client in an ApiCallWrapper through ReportModule.
    */
   public static ApiCallWrapper provideReporter(ReportModule module, FolderRepository repository, ReportClient client) {
      return (ApiCallWrapper)N5.e_2.f(module.provideReporter(repository, client));
   }
}
