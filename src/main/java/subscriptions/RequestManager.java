/*
 * Loads one result per holder: a subclass builds a Single for the item, which runs on the io
 * scheduler and reports on the main scheduler. Each load gets a WeakHolder handle recorded in a
 * WeakHashMap keyed by holder. A new load first removes and clears the holder's previous handle,
 * so earlier callbacks see a cleared handle. Success passes the result to the ResultHandler;
 * errors deliver nothing. Every subscription is kept in one composite that clearAll clears.
 */
package subscriptions;

import app.disposable.CompositeDisposable;
import app.feed4.BaseImageHolder;
import app.reference.WeakHolder;

import io.reactivex.Single;

import views.ViewUtils;
import schedulers.SchedulerProvider;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class RequestManager {

    private final SchedulerProvider schedulers;

    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Keyed weakly by holder, so an entry goes away once nothing else strongly references that
     * holder.
     */
    private final Map handles = new WeakHashMap();
    private ResultHandler resultHandler;

    public RequestManager(SchedulerProvider schedulers, ResultHandler resultHandler) {
        this.schedulers = schedulers;
        this.resultHandler = resultHandler;
    }

    private void removeHandle(BaseImageHolder holder) {
        WeakHolder handle = (WeakHolder) handles.remove(holder);
        if (handle != null) {
            handle.clear();
        }
    }

    /**
     * Clears the handle, then drops the map entry for its holder if the holder is still reachable.
     */
    private void releaseHandle(WeakHolder handle) {
        BaseImageHolder holder = (BaseImageHolder) handle.getReference().get();
        handle.clear();
        if (holder != null) {
            removeHandle(holder);
        }
    }

    private WeakHolder createHandle(BaseImageHolder holder) {
        WeakHolder handle = new WeakHolder(holder);
        handles.put(holder, handle);
        return handle;
    }

    private void onSuccess(WeakHolder handle, Object result) {
        // The holder is read before the handle is cleared; a null holder means there is nothing
        // left to deliver to.
        BaseImageHolder holder = (BaseImageHolder) handle.getReference().get();
        handle.clear();
        if (holder != null) {
            resultHandler.onResult(holder, result);
        }
        removeHandle(holder);
    }

    private void onError(WeakHolder handle, Throwable throwable) {
        // Errors only release the handle, so the subtitle stays hidden and empty from the reset at
        // load time.
        releaseHandle(handle);
    }

    protected abstract Single createRequest(Object param);

    private void subscribe(Single s, WeakHolder handle) {
        // The request runs on the io scheduler and both callbacks run on the main scheduler, where
        // view updates happen. The disposable joins the shared composite.
        subscriptions.add(s.subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(
                        result -> onSuccess(handle, result),
                        throwable -> onError(handle, (Throwable) throwable)
                ));
    }

    private void resetItem(BaseImageHolder holder) {
        removeHandle(holder);

        // Invisible keeps the subtitle's space in the layout while its text is cleared.
        ViewUtils.makeInvisible(holder.subtitleView);
        holder.subtitleView.setText(null);
    }

    public void clearAll() {
        // Clears the composite but leaves the handle map as it is.
        subscriptions.clear();
    }

    public void load(Object item, BaseImageHolder holder) {
        // The reset comes first so the old handle is gone before the new one is stored under the
        // same holder.
        resetItem(holder);

        WeakHolder handle = createHandle(holder);
        Single s = createRequest(item);

        subscribe(s, handle);
    }
}
