/*
 * Runs one request at a time and relays its outcome. execute cancels the current request, creates
 * a new one and runs it with an internal callback. That callback forwards success or error to the
 * optional listener, then updates loading state through the ResourceController: success hands the
 * result to a LoadCallbacks, and an error passes the exception kind to an ErrorStyler.
 */
package requests;

import app.task.Task2;

import app.ui.callbacks.ErrorStyler;
import app.ui.callbacks.StringCallback;

import callbacks.ResourceController;

import logging.ErrorLogger;
import loading.LoadCallbacks;

import nb.ConnectionContext;

import pl.brilevio.api.exception.ConnectionException;

public abstract class RequestPresenter {

    private Task2 currentRequest;

    private ConnectionContext listener;
    /**
     * Shared by every request this presenter runs, so each outcome goes through the same listener
     * and loading manager.
     */
    private ConnectionContext callback = new ConnectionContext() {
        @Override
        public void onSuccess2(Object o) {
            // The listener may be null; it is notified before the loading manager is prepared and
            // given the result.
            if (listener != null) listener.onSuccess2(o);
            loadingManager.prepare();
            ((LoadCallbacks) loadingManager.pendingValue()).onLoaded(o);
        }

        @Override
        public void onError2(Object o) {
            // The error value is cast to ConnectionException, so any other type fails the cast.
            onConnectionError((ConnectionException) o);
        }
        public void onConnectionError(ConnectionException ex) {
            ErrorLogger.log(ex);
            if (listener != null) listener.onError2(ex);
            loadingManager.reset();
            ((ErrorStyler) loadingManager.currentValue()).setErrorParams(ex.getKind());
        }
    };
    private ResourceController loadingManager;

    public RequestPresenter(ConnectionContext listener,
                            ResourceController loadingManager) {
        this.listener = listener;
        this.loadingManager = loadingManager;
    }

    protected abstract Task2 createRequest();

    /**
     * A previous request is cancelled before the new one is created. A non-null errorMessage is
     * given to the loading manager's snapshot before the request runs.
     */
    public void execute(Object query, String errorMessage) {
        cancelCurrent();
        currentRequest = createRequest();

        if (errorMessage != null) {
            loadingManager.release();
            ((StringCallback) loadingManager.newSnapshot())
                    .accept(errorMessage);
        }

        currentRequest.run(callback, query);
    }

    public void cancel() {
        cancelCurrent();
    }

    private void cancelCurrent() {
        // Before the first execute there is no request, so cancelling does nothing.
        if (currentRequest != null) {
            currentRequest.onCancel();
        }
    }
}
