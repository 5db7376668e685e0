/*
 * Saves one search query to a history store as a background task: the constructor keeps the query
 * and the store, and `doInBackground` hands off to `saveQuery`, which calls `saveSuggestion` and
 * yields a null result.
 */
package pl.brilevio.brilevio.activity.search;

import app.history.DataStore;
import app.async.ResultAsyncTask;
import results.ApiResult;

class SaveSearchQueryTask extends ResultAsyncTask {
    private DataStore searchHistory;
    private String query;

    public SaveSearchQueryTask(String query, DataStore searchHistory) {
        super(null);
        this.query = query;
        this.searchHistory = searchHistory;
    }

    protected ApiResult saveQuery(Void... params) {
        searchHistory.saveSuggestion(query);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Callers pass no arguments (an empty Object or Void array); none is read.
        return saveQuery();
    }
}
