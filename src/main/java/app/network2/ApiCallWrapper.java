/*
 * Exposes newspaper item loads as RxJava Singles. Each load first marks the session inactive, then
 * calls the folder repository once per product id and emits the collected results as a list. It
 * also maps arbitrary errors into ConnectionException, logging them all except server error
 * responses.
 */
package app.network2;

import app.folder.data.FolderRepository;

import io.reactivex.Single;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.exception.MissingNewspaperDataException;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import logging.AppLogger;

import session.SessionManager;

public class ApiCallWrapper {
    private final FolderRepository api;
    private final SessionManager session;

    public ApiCallWrapper(FolderRepository api, SessionManager session) {
        this.api = api;
        this.session = session;
    }

    // Resets the session flag before running the given request.
    private Single withErrorHandling(Single entity) {
        // The session flag is cleared on each subscription, and fromCallable defers the repository
        // calls until after that step.
        return Completable.fromAction(() -> clearSession()).andThen(entity);
    }

    private void clearSession() {
        session.setActive(false);
    }

    private List buildSingleRequest(long productId) throws MissingNewspaperDataException {
        List requestList = new ArrayList();
        requestList.add(api.getNewspaperItem(productId));
        return requestList;
    }

    /**
     * Loops in list order, so the results line up with the ids. A null id fails on unboxing, and
     * any repository exception aborts the whole batch and fails the Single.
     */
    private List buildBatchRequests(List productIds) throws MissingNewspaperDataException {
        List requests = new ArrayList();
        for (Long i : (List<Long>) productIds) {
            requests.add(api.getNewspaperItem(i.longValue()));
        }
        return requests;
    }

    /**
     * Server error responses keep their standard error code. A NullPointerException becomes a
     * ConnectionException with a null message, and any other error is wrapped as it is.
     */
    public ConnectionException toConnectionException(Throwable error) {
        if (error instanceof ErrorResponseException) {
            ErrorResponseException responseException = (ErrorResponseException) error;
            return ConnectionException.wrapThrowable(responseException, responseException.getStandardError().getCode());
        }
        else if (error instanceof NullPointerException) {
            AppLogger.logException(error);
            return ConnectionException.withMessage(null);
        }
        AppLogger.logException(error);
        return ConnectionException.fromThrowable(error);
    }

    public Single loadItem(long productId) {
        return withErrorHandling(Single.fromCallable(() -> buildSingleRequest(productId)));
    }

    public Single loadItems(List productIds) {
        return withErrorHandling(Single.fromCallable(() -> buildBatchRequests(productIds)));
    }
}
