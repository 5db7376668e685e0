/*
 * Request presenter for the folder list: each request it creates builds a QponLoader from the load
 * params and from the location and page size given at construction.
 */
package app.ui.folder;

import callbacks.ResourceController;

import app.async.ResultAsyncTask;
import nb.ConnectionContext;
import app.list.loader.QponLoader;
import app.loader.BaseRequestTask;
import params.LoadParams;
import app.task.SimpleTaskRunner;
import app.task.Task2;

import pl.brilevio.brilevio.model.data.Location;

import requests.RequestPresenter;

public class FolderListPresenter extends RequestPresenter {

    private Location location;
    private int pageSize;


    public FolderListPresenter(ConnectionContext context,
                               ResourceController resourceController,
                               Location location,
                               int pageSize) {
        super(context, resourceController);

        this.location = location;
        this.pageSize = pageSize;
    }

    @Override
    protected Task2 createRequest() {
        // A fresh runner for each createRequest call; location and pageSize are read when each
        // task is created.
        return new SimpleTaskRunner() {
            @Override
            public ResultAsyncTask createTask(ConnectionContext connectionContext, Object params) {
                // Params must be LoadParams, or the cast throws ClassCastException.
                return createLoader(connectionContext, (LoadParams) params);
            }

            public BaseRequestTask createLoader(ConnectionContext connectionContext, LoadParams loadParams) {
                return new QponLoader(connectionContext, loadParams, location, pageSize);
            }
        };
    }
}
