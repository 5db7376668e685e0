/*
 * Loads a list in offset-based pages for a scroll-driven list view and reports results to an
 * optional PageListener. load() clears the counters, gets a new Task2 from createRequest(),
 * optionally shows content text and runs the first request. reset() or onRefresh() then rerun that
 * same task for further pages. Two ConnectionContext callbacks share the counters and the loading
 * flag: the first-page one replaces the list items, and the next-page one appends. load() must run
 * before onRefresh(), since request is assigned only there.
 */
package paging;

import android.os.Bundle;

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

public abstract class BaseOffsetLoader implements ScrollCallback {

    private Object param;
    private Task2 request;

    private int pageSize = 20;
    /**
     * Size of the first-page request, checked against the count it returns.
     */
    private int offset = 20;
    /**
     * Sum of item counts from all successful pages since the last load(); onRefresh passes it as
     * the third LoadRequest argument, where load() passes 0.
     */
    private int totalLoaded = 0;

    /**
     * Once set, only load() clears it; isAtEnd() reports it, and it decides whether the success
     * callbacks call onLoaded().
     */
    private boolean hasMore = false;
    /**
     * True while a request is in flight; every success and error handler clears it, and so does
     * stop().
     */
    private boolean loading = false;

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
            BaseOffsetLoader.this.addLoaded(BaseOffsetLoader.this.offset, result.getCount());

            if (repository != null) {
                repository.onDataLoaded(true, result);
            }

            // Only the first-page path calls prepare() before using pendingValue(), and it
            // attaches this loader as the list's paginator after setting the items.
            cache.prepare();
            ((DataListView) cache.pendingValue()).setItems(result.getItems());

            if (hasMore) {
                BaseOffsetLoader.this.onLoaded();
            }

            ((DataListView) cache.pendingValue()).attachPaginator(BaseOffsetLoader.this);

            loading = false;
        }

        public void handleError(ConnectionException error) {
            ErrorLogger.log(error);
            if (repository != null) {
                repository.onError(true, error);
            }
            loading = false;
            // The error path resets the controller and styles currentValue(), not pendingValue(),
            // with the error's kind.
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
            // Next pages are checked against pageSize, not offset: with a pageSize of 20, a page
            // of 20 items leaves hasMore as it was, while a page of 5 sets it.
            addLoaded(pageSize, result.getCount());

            if (repository != null) {
                repository.onDataLoaded(false, result);
            }

            ((DataListView) cache.pendingValue()).appendItems(result.getItems());

            if (hasMore) {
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
            // totalLoaded is unchanged after a failure, so a later onRefresh sends the same value
            // again.
            loading = false;
        }
    };

    public BaseOffsetLoader(PageListener repository, ResourceController cache, Bundle args) {
        this.repository = repository;
        this.cache = cache;

        if (args != null) {
            // Restores a position written by saveOffset: a saved 40 gives an offset of 60, and a
            // bundle without the key gives 0 + 20 = 20.
            this.offset = args.getInt("initial_position", 0) + pageSize;
        }
    }

    private void cancelRequest() {
        if (request != null) {
            request.onCancel();
        }
    }

    // Fewer items than requested means nothing further to load
    private void updateHasMore(int offset, int count) {
        // For example, 20 requested and 12 received gives 20 > 12, which sets hasMore; receiving
        // exactly 20 leaves it unchanged.
        if (offset > count) {
            hasMore = true;
        }
    }

    private void reset2() {
        this.totalLoaded = 0;
        this.hasMore = false;
    }

    private void addLoaded(int i, int i2) {
        this.totalLoaded = this.totalLoaded + i2;

        updateHasMore(i, i2);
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
        return hasMore;
    }

    public Object getParam() {
        return this.param;
    }

    public int getTotalLoaded() {
        return totalLoaded;
    }

    protected abstract Task2 createRequest();

    public void load(Object param, String content) {

        // Counters are cleared before the old request is cancelled and replaced, so a new load
        // counts from zero.
        reset2();
        this.param = param;

        cancelRequest();
        this.request = createRequest();

        if (content != null) {
            cache.release();
            ((StringCallback) cache.newSnapshot()).accept(content);
        }

        loading = true;

        request.run(firstPageCallback, new LoadRequest(param, offset, 0));
    }

    public void onRefresh(Object o) {
        cancelRequest();
        loading = true;
        // Reuses the Task2 built by load() and ignores o in favour of the stored param.
        request.run(nextPageCallback, new LoadRequest(getParam(), pageSize, totalLoaded));
    }

    protected void onLoaded() {
    }

    /**
     * Leaves the counters untouched, so a later onRefresh continues from totalLoaded.
     */
    public void stop() {
        cancelRequest();
        loading = false;
    }

    public void saveOffset(Bundle stateBundle, int offset) {
        stateBundle.putInt("initial_position", offset);
    }

    protected void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Subclass calls run after this class's constructor, so the saved-position sum there always
     * used the default 20.
     */
    protected void setPageSize(int size) {
        this.pageSize = size;
    }
}
