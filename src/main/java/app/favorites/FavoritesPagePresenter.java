/*
 * A RequestPresenter whose createRequest returns a new FeedItemFactory each time; that factory
 * turns requests into sync tasks.
 */
package app.favorites;

import app.task.Task2;
import callbacks.ResourceController;
import nb.ConnectionContext;
import requests.RequestPresenter;

public class FavoritesPagePresenter extends RequestPresenter {

    public FavoritesPagePresenter(ConnectionContext connectionContext, ResourceController resourceController) {
        super(connectionContext, resourceController);
    }

    @Override
    protected Task2 createRequest() {
        return new FeedItemFactory();
    }
}
