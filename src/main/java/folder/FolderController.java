/*
 * Request presenter for the folder screen whose request is a PresenterFactory, which turns
 * CollectParams into a LocalCollectTask.
 */
package folder;

import app.task.Task2;
import callbacks.ResourceController;
import nb.ConnectionContext;
import requests.RequestPresenter;

public class FolderController extends RequestPresenter {
    public FolderController(ConnectionContext context, ResourceController callback) {
        super(context, callback);
    }

    @Override
    protected Task2 createRequest() {
        return new PresenterFactory();
    }
}
