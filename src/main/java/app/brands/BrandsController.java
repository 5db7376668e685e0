/*
 * Issues the category request. createRequest returns a task runner that builds an
 * OnboardingCategoriesTask from the connection context and the load parameters of each execution.
 */
package app.brands;

import app.async.ResultAsyncTask;
import callbacks.ResourceController;
import nb.ConnectionContext;
import params.LoadParams;
import requests.RequestPresenter;
import app.loader.BaseRequestTask;
import app.loader.OnboardingCategoriesTask;
import app.task.SimpleTaskRunner;
import app.task.Task2;

public class BrandsController extends RequestPresenter {
    public BrandsController(ConnectionContext connectionContext, ResourceController resourceController) {
        super(connectionContext, resourceController);
    }

    @Override
    protected Task2 createRequest() {
        return new SimpleTaskRunner() {
            @Override
            public ResultAsyncTask createTask(ConnectionContext connectionContext, Object obj) {
                return buildTask(connectionContext, (LoadParams) obj);
            }

            public BaseRequestTask buildTask(ConnectionContext connectionContext, LoadParams loadParams) {
                return new OnboardingCategoriesTask(connectionContext, loadParams);
            }
        };
    }
}
