/*
 * Presenter whose requests are built by NotificationsRequestFactory; the connection context and
 * resource controller go straight to RequestPresenter.
 */
package app.notifications;

import callbacks.ResourceController;
import nb.ConnectionContext;
import requests.RequestPresenter;
import app.task.Task2;

public class NotificationsPresenter extends RequestPresenter {

    NotificationsPresenter(ConnectionContext context, ResourceController controller) {
        super(context, controller);
    }

    @Override
    protected Task2 createRequest() {
        return new NotificationsRequestFactory();
    }

}
