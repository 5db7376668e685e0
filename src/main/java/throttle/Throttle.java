package throttle;

import android.content.Context;

import app.history.CatalogSync;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.BrilevioApplication;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Spaces out requests that bypass the cache: such a request waits until at least MIN_INTERVAL_MS
 * have passed since the previous one started (across all throttles), so repeated refreshes do not
 * hammer the server. A request allowed to use the cache passes at once. release() lets a waiting
 * request go on at once, for example when its task is cancelled. Before every request the
 * catalogue is synced from the API (tasks pass a refresh as well as a cached load in this flag), so
 * the request reads the current data; while none is stored, a failed sync fails the request.
 */
public class Throttle {
    static final long MIN_INTERVAL_MS = 1000L;

    private static final Object LOCK = new Object();
    private static long lastUncachedStart;

    private final CountDownLatch released = new CountDownLatch(1);

    /**
     * Runs on the background thread before the request. Returns once the request may start.
     */
    public void waitFor(boolean useCache) throws IOException, ErrorResponseException {
        Context context = BrilevioApplication.getAppContext();
        if (useCache) {
            CatalogSync.sync(context);
            return;
        }
        long waitMs;
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            long next = lastUncachedStart + MIN_INTERVAL_MS;
            waitMs = Math.max(0L, next - now);
            // Reserve the slot now, so two waiting requests do not start together.
            lastUncachedStart = now + waitMs;
        }
        if (waitMs > 0L) {
            try {
                released.await(waitMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        CatalogSync.sync(context);
    }

    /**
     * Ends a wait in progress and lets later waits of this throttle pass.
     */
    public void release() {
        released.countDown();
    }
}
