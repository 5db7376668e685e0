/*
 * Paged loader for search results that uses a FeedRefreshTask as its loader task and refreshes the
 * pending content after each load.
 */
package app.search2;

import app.feed.refresh.FeedRefreshTask;

import app.feed3.FeedContentListener;
import callbacks.ResourceController;

import android.os.Bundle;

import app.results.ResultsView;

import paging.BasePagedLoader;

import app.task.Task2;

public class SearchResultsPresenter extends BasePagedLoader {
    private final ResourceController resourceController;

    public SearchResultsPresenter(ResultsView resultsView, ResourceController resourceController2, Bundle bundle) {
        super(resultsView, resourceController2, bundle);
        this.resourceController = resourceController2;
    }

    @Override
    protected Task2 createLoader() {
        return new FeedRefreshTask();
    }

    /**
     * Runs the base handling first, then casts the controller's pendingValue to
     * FeedContentListener; any other value throws ClassCastException.
     */
    @Override
    protected void onLoaded() {
        super.onLoaded();
        ((FeedContentListener) this.resourceController.pendingValue()).refreshContent();
    }
}
