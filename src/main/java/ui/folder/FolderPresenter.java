/*
 * RequestPresenter that loads content for one location. createRequest returns a SimpleTaskRunner
 * whose tasks are LeafletLoader instances. Each is built from the connection context, the
 * request's LoadParams, and the location and page size fixed at construction.
 */
package ui.folder;

import callbacks.ResourceController;

import nb.ConnectionContext;

import app.task.SimpleTaskRunner;
import app.task.Task2;
import app.async.ResultAsyncTask;
import app.list.loader.LeafletLoader;
import app.loader.BaseRequestTask;

import params.LoadParams;

import pl.brilevio.brilevio.model.data.Location;

import requests.RequestPresenter;

public class FolderPresenter extends RequestPresenter {

    private int pageSize;
    private Location location;

    public FolderPresenter(ConnectionContext connectionContext, ResourceController controller, Location location, int pageSize) {
        super(connectionContext, controller);
        this.location = location;
        this.pageSize = pageSize;
    }

    @Override
    protected Task2 createRequest() {
        return new SimpleTaskRunner() {
            @Override
            public ResultAsyncTask createRequestTask(ConnectionContext connectionContext, Object params) {
                // params must be a LoadParams, as FolderFragment passes; any other type fails here
                // with ClassCastException.
                return createLeafletLoader(connectionContext, (LoadParams) params);
            }

            public ResultAsyncTask createLeafletLoader(ConnectionContext connectionContext, LoadParams params) {
                return new LeafletLoader(connectionContext, params, location, pageSize);
            }
        };
    }
}
