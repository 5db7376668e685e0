/*
 * Loads a list page by page by page index for a scroll-driven list view, reporting to an optional
 * PageListener. load() clears pageIndex and hasData, gets a Task2 through the createRequest,
 * createLoader, createTask chain, and runs page 0. loadNextPage() then runs page pageIndex + 1 on
 * the same task. pause() cancels an in-flight request and records it in pendingRefresh so that
 * resume() can load again. The index moves only on success, so a failed page is requested again
 * the next time.
 */
package paging;

import android.os.Bundle;

import java.util.List;

import app.async.PageListener;
import nb.ConnectionContext;
import app.recycler.scroll.ScrollCallback;
import app.task.Task2;
import app.ui.callbacks.ErrorStyler;
import app.ui.callbacks.StringCallback;
import callbacks.ResourceController;
import listviews.DataListView;
import logging.ErrorLogger;
import pl.brilevio.api.exception.ConnectionException;
import util.ListUtils;

public abstract class BasePagedLoader implements ScrollCallback {

    private Object param;
    private Task2 request;

    /**
     * Set once any page returns a non-empty list, and cleared only by load(); isAtEnd() reports
     * it, and next-page success calls onLoaded() only while it is set.
     */
    private boolean hasData = false;
    private boolean loading = false;
    /**
     * Set by pause() only when a request was in flight, and consumed by resume().
     */
    public boolean pendingRefresh = false;
    /**
     * Index of the last page that loaded; it is null after load() until the first page succeeds.
     */
    private Integer pageIndex;

    private PageListener repository;
    private ResourceController cache;

    private ConnectionContext firstPageCallback = new ConnectionContext() {

        @Override
        public void onSuccess2(Object result) {
            handleSuccess((PageResult) result);
        }

        @Override
        public void onError2(Object error) {
            handleError((ConnectionException) error);
        }

        public void handleSuccess(PageResult result) {
            // A first-page success sets the index to 0, whatever it was before.
            BasePagedLoader.this.pageIndex = 0;

            updateHasData(result.getItems());

            if (repository != null) {
                repository.onDataLoaded(true, result);
            }

            cache.prepare();
            ((DataListView) cache.pendingValue()).setItems(result.getItems());
            ((DataListView) cache.pendingValue()).attachPaginator(BasePagedLoader.this);

            loading = false;
        }

        public void handleError(ConnectionException error) {
            ErrorLogger.log(error);
            if (repository != null) {
                repository.onError(true, error);
            }
            loading = false;
            cache.reset();
            ((ErrorStyler) cache.currentValue()).setErrorParams(error.getKind());
        }
    };

    private ConnectionContext nextPageCallback = new ConnectionContext() {

        @Override
        public void onSuccess2(Object result) {
            handleSuccess((PageResult) result);
        }

        @Override
        public void onError2(Object error) {
            handleError((ConnectionException) error);
        }

        public void handleSuccess(PageResult result) {
            incrementPageIndex();

            updateHasData(result.getItems());

            if (repository != null) {
                repository.onDataLoaded(false, result);
            }

            ((DataListView) cache.pendingValue()).appendItems(result.getItems());

            if (hasData) {
                onLoaded();
            }

            loading = false;
        }

        public void handleError(ConnectionException error) {
            ErrorLogger.log(error);
            if (repository != null) {
                repository.onError(false, error);
            }
            ((DataListView) cache.pendingValue()).onConnectionError(error);
            // pageIndex is left as it was, so the next loadNextPage() asks for the same page
            // again.
            loading = false;
        }
    };

    public BasePagedLoader(PageListener repository, ResourceController cache, Bundle args) {
        this.repository = repository;
        this.cache = cache;
    }

    private void cancelRequest() {
        if (request != null) {
            request.onCancel();
        }
    }

    private void updateHasData(List items) {
        if (ListUtils.isNotEmpty(items)) {
            hasData = true;
        }
    }

    private ConnectionContext callbackFor(int i) {
        // Page 0 goes through the first-page callback, which replaces the list. For example, after
        // a failed first load pageIndex is still null, so loadNextPage requests page 0 again and
        // the list is replaced rather than appended.
        if (i <= 0) return firstPageCallback;

        return nextPageCallback;
    }

    private int nextPageIndex() {
        if (this.pageIndex == null) return 0;

        return this.pageIndex + 1;
    }

    private void incrementPageIndex() {
        // The null branch matches nextPageIndex(), so after a success the stored index equals the
        // page that was requested.
        if (this.pageIndex == null) {
            this.pageIndex = 0;
        } else {
            this.pageIndex = this.pageIndex + 1;
        }
    }

    private Object getParam() {
        return param;
    }

    private void reset3() {
        this.pageIndex = null;
        this.hasData = false;
    }

    @Override
    public boolean isAtStart() {
        return loading;
    }

    @Override
    public void reset() {
        onRefresh(this.param);
    }

    @Override
    public boolean isAtEnd() {
        return hasData;
    }

    /**
     * The task that loads the pages. Subclasses override this or one of the names below
     * (createLoader, createTask).
     */
    protected Task2 createRequest() {
        return createLoader();
    }

    protected Task2 createLoader() {
        return createTask();
    }

    protected Task2 createTask() {
        // Reached when a subclass overrides none of the three methods; load() then throws after
        // cancelling the old request and before any new one runs.
        throw new IllegalStateException(getClass().getName() + " creates no request");
    }

    public void load(Object param, String content) {

        reset3();
        this.param = param;

        cancelRequest();
        this.request = createRequest();

        if (content != null) {
            cache.release();
            ((StringCallback) cache.newSnapshot()).accept(content);
        }

        loading = true;

        // The first request is always page 0 with the first-page callback.
        request.run(firstPageCallback, new PageRequest(param, 0));
    }

    protected void onRefresh(Object o) {
        loadNextPage();
    }

    public void pause() {
        cancelRequest();
        // Only an in-flight request is recorded; pausing while idle leaves pendingRefresh as it
        // was.
        if (loading){
            pendingRefresh = true;
            loading = false;
        }
    }

    public void resume() {
        if (pendingRefresh) {
            pendingRefresh = false;
            // Runs page pageIndex + 1, which may differ from the cancelled request: a cancelled
            // first load leaves pageIndex null, so loading restarts at page 0.
            loadNextPage();
        }
    }

    protected void onLoaded() {
    }

    public void loadNextPage() {
        cancelRequest();
        loading = true;
        // Computed before the request runs; pageIndex itself changes only in the success
        // callbacks.
        int page = nextPageIndex();
        request.run(callbackFor(page), new PageRequest(getParam(), page));
    }
}
