/*
 * Singleton that runs a size callback for an ImageView right away when it already has a laid-out
 * size, or otherwise defers it through a SizeWaiter. It keeps at most one pending waiter per view.
 */
package app.util.view;

import android.widget.ImageView;

import app.util.SizeWaiter;

import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoadTracker {
    private static ImageLoadTracker instance;
    /**
     * Keyed weakly by ImageView, with one SizeWaiter per view.
     */
    final Map pendingRequests = new WeakHashMap<>();

    private ImageLoadTracker() {
    }

    //takes request from the internal cache and cancels it
    private void cancelRequest(ImageView imageView) {
        final SizeWaiter sizeWaiter = (SizeWaiter) pendingRequests.remove(imageView);
        if (sizeWaiter != null)
            sizeWaiter.cancel();
    }

    public static ImageLoadTracker getInstance() {
        if (instance == null)
            instance = new ImageLoadTracker();

        return instance;
    }

    public void load(final ImageView imageView, final SizeWaiter.SizeCallback callback) {
        final int width = imageView.getWidth();
        final int height = imageView.getHeight();

        // A new load for the same view cancels and replaces the older waiter.
        if (pendingRequests.containsKey(imageView)) {
            cancelRequest(imageView);
        }

        final boolean layoutRequested = imageView.isLayoutRequested();

        // A zero size or a pending layout means the measured size is not final yet, so the
        // callback waits.
        if (width == 0 || height == 0 || layoutRequested) {
            pendingRequests.put(imageView, SizeWaiter.create(imageView, callback));
        } else {
            callback.onSized(imageView, width, height);
        }

    }

}
