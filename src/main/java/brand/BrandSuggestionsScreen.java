/*
 * Presenter whose request task loads brands locally from the location, position and suggestion
 * list given at construction. createRequest returns a task runner. Each time that runner creates a
 * task, it builds a LocalBrandsTask from the connection context, the load parameters and these
 * three stored values.
 */
package brand;

import java.util.ArrayList;
import java.util.List;

import app.async.ResultAsyncTask;
import app.loader.BaseRequestTask;
import app.loader.LocalBrandsTask;
import app.task.SimpleTaskRunner;
import app.task.Task2;

import callbacks.ResourceController;

import nb.ConnectionContext;

import params.LoadParams;

import pl.brilevio.brilevio.model.data.Location;

import requests.RequestPresenter;

public class BrandSuggestionsScreen
    extends RequestPresenter {
    private Location location;
    private int position;
    private List suggestions = new ArrayList();

    public BrandSuggestionsScreen(ConnectionContext connectionContext, ResourceController resourceController, Location location, int n, List list) {
        super(connectionContext, resourceController);
        this.location = location;
        this.position = n;
        this.suggestions = list;
    }

    @Override
    protected Task2 createRequest() {
        // The anonymous runner reads the outer fields when a task is created, not when the runner
        // is built.
        return new SimpleTaskRunner(){

            @Override
            public ResultAsyncTask createTask(ConnectionContext connectionContext, Object object) {
                // The params object must be a LoadParams; any other type fails the cast.
                return this.createRequestTask(connectionContext, (LoadParams) object);
            }

            public BaseRequestTask createRequestTask(ConnectionContext connectionContext, LoadParams loadParams) {
                return new LocalBrandsTask(connectionContext, loadParams, BrandSuggestionsScreen.this.location, BrandSuggestionsScreen.this.position, BrandSuggestionsScreen.this.suggestions);
            }
        };
    }

}
