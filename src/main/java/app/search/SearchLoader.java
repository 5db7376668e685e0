/*
 * Paged search loader that runs a SearchTask for each load and skips refreshes while the brand
 * list uses its default list type.
 */
package app.search;

import app.searchtasks.SearchTask;

import android.os.Bundle;

import app.search3.BrandListFragment;
import app.task.Task2;

import callbacks.ResourceController;

import app.async.PageListener;

import paging.BasePagedLoader;

import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

public class SearchLoader extends BasePagedLoader {

    private BrandListFragment dataSource;

    public SearchLoader(PageListener context, ResourceController dataSource, Bundle arguments) {
        super(context, dataSource, arguments);
        // Keeps the controller's pending value as a brand list; any other type fails this cast
        // during construction.
        this.dataSource = (BrandListFragment) dataSource.pendingValue();
    }

    @Override
    protected Task2 createTask() {
        return new SearchTask();
    }

    @Override
    public void onRefresh(Object params) {
        // Every refresh goes through the list-type check in loadIfAllowed.
        loadIfAllowed((SearchLoadParams) params);
    }

    public void loadIfAllowed(SearchLoadParams params) {
        if (!dataSource.isDefaultListType()) {
            super.onRefresh(params);
        }
    }
}
