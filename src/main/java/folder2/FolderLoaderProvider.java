/*
 * Request presenter that gets a new FolderLoaderFactory each time createRequest is called; the
 * context and controller go straight to RequestPresenter.
 */
package folder2;

import app.task.Task2;

import callbacks.ResourceController;

import nb.ConnectionContext;

import requests.RequestPresenter;

public class FolderLoaderProvider extends RequestPresenter {
    public FolderLoaderProvider(ConnectionContext ctx, ResourceController controller) {
        super(ctx, controller);
    }

    @Override
    protected Task2 createRequest() {
        return new FolderLoaderFactory();
    }
}
