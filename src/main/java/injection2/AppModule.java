/*
 * Holds the one IssueData given at construction and returns that same instance on each call. Each
 * call to createServiceHelper returns a new AdPageInserter.
 */
package injection2;

import app.news.IssueData;
import app.newspaper.AdPageInserter;

public class AppModule {
    private final IssueData repository;

    public AppModule(IssueData repository) {
        this.repository = repository;
    }

    AdPageInserter createServiceHelper() {
        return new AdPageInserter();
    }

    IssueData getRepository() {
        return repository;
    }}
