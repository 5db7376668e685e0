/*
 * Returns the module's IssueData. A module built with null fails here with NullPointerException at
 * injection time, not when the module is created.
 */
package injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.news.IssueData;

public abstract class RepositoryFactory implements Factory {
    public static IssueData provideRepository(AppModule module) {
        return (IssueData) Preconditions.checkNotNullFromProvides(module.getRepository());
    }
}
