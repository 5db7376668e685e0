/*
 * A request presenter that loads brands near a location within a radius, both fixed at
 * construction. createRequest returns a task runner that, for each set of load params, builds a
 * SimilarBrandsTask from the connection, those params and the stored location and radius.
 */
package app.brand2;

import app.loader.BaseRequestTask;
import app.loader.SimilarBrandsTask;
import app.task.SimpleTaskRunner;
import app.task.Task2;

import callbacks.ResourceController;

import nb.ConnectionContext;

import params.LoadParams;

import pl.brilevio.brilevio.model.data.Location;

import requests.RequestPresenter;

public class LocationBrandsPresenter extends RequestPresenter {
    private Location location;
    private long radius;

    public LocationBrandsPresenter(ConnectionContext connectionContext, ResourceController resourceController, Location location, long radius) {
        super(connectionContext, resourceController);
        this.location = location;
        this.radius = radius;
    }

    @Override // requests.RequestPresenter
    protected Task2 createRequest() {
        return new SimpleTaskRunner<LoadParams>() {
            @Override // app.task.SimpleTaskRunner
            public BaseRequestTask createTask(ConnectionContext connectionContext, LoadParams loadParams) {
                // The location and radius are read from the outer presenter each time a task is
                // created, so every request uses the values the presenter holds at that moment.
                return new SimilarBrandsTask(connectionContext, loadParams, LocationBrandsPresenter.this.location, LocationBrandsPresenter.this.radius);
            }
        };
    }
}
