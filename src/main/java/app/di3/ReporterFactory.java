/*
 * Static access to ReportModule.provideReporter, which combines a FolderRepository and a
 * SessionManager into an ApiCallWrapper and rejects a null result.
 */
package app.di3;

import app.folder.data.FolderRepository;
import app.network2.ApiCallWrapper;
import session.SessionManager;

public abstract class ReporterFactory implements dagger.internal.Factory {
   public static ApiCallWrapper provideReporter(ReportModule module, FolderRepository repository, SessionManager client) {
      return (ApiCallWrapper)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReporter(repository, client));
   }
}
