package app.di3;

import app.folder.data.FolderRepository;
import app.network2.ApiCallWrapper;
import app.report.ReportClient;

public class ReportModule {
   ReportClient provideReportClient() {
      return new ReportClient();
   }

   /**
    * The ApiCallWrapper gets the repository and the report client exactly as passed.
    */
   ApiCallWrapper provideReporter(FolderRepository repository, ReportClient client) {
      return new ApiCallWrapper(repository, client);
   }
}
