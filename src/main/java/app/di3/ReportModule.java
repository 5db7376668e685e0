/*
 * Builds a new SessionManager on each call, and an ApiCallWrapper that pairs a FolderRepository
 * with a given SessionManager.
 */
package app.di3;

import app.folder.data.FolderRepository;
import app.network2.ApiCallWrapper;
import session.SessionManager;

public class ReportModule {
   SessionManager provideReportClient() {
      return new SessionManager();
   }

   ApiCallWrapper provideReporter(FolderRepository repository, SessionManager client) {
      return new ApiCallWrapper(repository, client);
   }
}
