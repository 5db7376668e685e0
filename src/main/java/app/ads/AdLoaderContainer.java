/*
 * Runs a list of ad loaders one at a time as a fallback chain and shows the first ad that loads
 * inside a ViewGroup. start copies the loaders into a queue and starts the head, and every loader
 * reports back through the one shared callback. A failure cancels and removes the head, then
 * starts the next. A success replaces the container's children with the ad's view and cancels the
 * head. resume, pause and destroy forward to the shown ad, and start must run before any callback
 * because the queue is null until then.
 */
package app.ads;

import android.view.ViewGroup;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.collections.ArraysKt;

public final class AdLoaderContainer {
    private final ViewGroup container;
    private final List<AdLoader> loaders;
    /**
     * Null until a loader succeeds; resume, pause and destroy only reach an ad through this field.
     */
    private AdView currentAd;
    /**
     * The head of this queue is the loader currently running; it stays null until start is called.
     */
    private Queue<AdLoader> loadersQueue;
    private boolean started;
    /**
     * One instance is passed to every loader, so results are always matched to whatever loader
     * sits at the head of the queue.
     */
    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onLoaded(AdView loadResult) {
            handleResult(AdLoaderContainer.this, loadResult);
            triggerLoadFirst(AdLoaderContainer.this);
            getListener(AdLoaderContainer.this);
        }

        @Override
        public void onFailed() {
            // The failed head is cancelled, removed, and the next head started; with loaders A, B,
            // C and A failing, the queue becomes B, C and B loads, and once all fail the empty
            // queue starts nothing.
            triggerLoadFirst(AdLoaderContainer.this);
            getLoadersQueue(AdLoaderContainer.this).poll();
            triggerLoadNext(AdLoaderContainer.this);
        }
    };

    public AdLoaderContainer(ViewGroup container, List<AdLoader> loaders) {
        this.container = container;
        this.loaders = loaders;

        // An empty list is rejected because start would have no loader to run.
        if (loaders.isEmpty()) {
            throw new IllegalArgumentException("ad loaders list cannot be null");
        }
    }

    public AdLoaderContainer(ViewGroup container, AdLoader... loaders) {
        this(container, ArraysKt.asList(loaders));
    }

    public static final void handleResult(AdLoaderContainer loaderContainer, AdView result) {
        loaderContainer.showView(result);
    }

    public static final AdContainerListener getListener(AdLoaderContainer loaderContainer) {
        loaderContainer.getClass();
        return null;
    }

    public static final void triggerLoadFirst(AdLoaderContainer loaderContainer) {
        loaderContainer.loadFirst();
    }

    public static final Queue getLoadersQueue(AdLoaderContainer loaderContainer) {
        Queue queue = loaderContainer.loadersQueue;
        return queue;
    }

    public static final void triggerLoadNext(AdLoaderContainer loaderContainer) {
        loaderContainer.loadNext();
    }

    private final void showView(AdView adView) {
        // Clearing first keeps exactly one ad view in the container when a later result replaces
        // an earlier one.
        container.removeAllViews();
        container.addView(adView.getView());
        // 0 is View.VISIBLE, so the ad is shown even if its view was hidden.
        adView.getView().setVisibility(0);
        currentAd = adView;
    }

    // Cancels the loader at the head of the queue, if any.
    private final void loadFirst() {
        Queue queue = loadersQueue;
        AdLoader loader = (AdLoader) queue.peek();
        if (loader != null) {
            loader.cancel();
        }
    }

    private final void loadNext() {
        Queue queue = loadersQueue;
        if (!queue.isEmpty()) {
            Object loader = queue.peek();
            startLoader((AdLoader) loader);
        }
    }

    private final void startLoader(AdLoader loader) {
        loader.load(callback);
    }

    /**
     * Does nothing before start; afterwards it cancels the running head, drops the waiting loaders
     * and resets started, so a second call is a no-op.
     */
    private final void clearPending() {
        if (started) {
            loadFirst();
            Collection queue = loadersQueue;
            queue.clear();
            started = false;
        }
    }

    public final void resume() {
        AdView view = currentAd;
        if (view != null) {
            view.onResume();
        }
    }

    public final void pause() {
        AdView adView = currentAd;
        if (adView != null) {
            adView.onPause();
        }
    }

    public final void destroy() {
        AdView view = currentAd;
        // With an ad shown, pending loaders are left in the queue; they are only cleared when no
        // ad has loaded.
        if (view != null) {
            view.onDestroy();
        } else {
            clearPending();
        }
    }

    public final void start() {
        started = true;
        // A fresh copy on each call means start restarts from the first loader and never changes
        // the caller's list.
        loadersQueue = new LinkedList(loaders);
        loadNext();
    }
}
