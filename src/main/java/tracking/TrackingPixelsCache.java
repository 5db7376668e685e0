/*
 * Fetches tracking pixels per newspaper and remembers only the most recent result. observePixels
 * defers to getPixels, which is synchronized so concurrent subscribers check and fill the single
 * entry one at a time. A hit needs the same id and no forced refresh. Otherwise the data service
 * is queried with a blocking call, and its result replaces the entry.
 */
package tracking;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import pl.brilevio.api.data.tracking.TrackingPixels;
import pl.brilevio.api.services.DataService;

public final class TrackingPixelsCache {
    private DataService dataService;
    /**
     * A pair of newspaper id and its TrackingPixels; fetching another id replaces it.
     */
    private Pair cachedEntry;

    public TrackingPixelsCache(DataService dataService) {
        Intrinsics.checkNotNullParameter(dataService, "dataService");
        this.dataService = dataService;
    }

    private TrackingPixels fetchPixels(long newspaperId) {
        // blockingGet waits on the subscribing thread, which is the io scheduler when reached
        // through the use cases.
        Object fetched = dataService.getTrackingPixels(newspaperId).blockingGet();
        TrackingPixels resolvedPixels = (TrackingPixels) fetched;
        cachedEntry = new Pair(newspaperId, resolvedPixels);
        Intrinsics.checkNotNullExpressionValue(fetched, "also(...)");
        return resolvedPixels;
    }

    private TrackingPixels getCachedPixels(long id, boolean forceRefresh) {
        Pair cached = cachedEntry;
        return (cached != null && (Long) cached.getFirst() == id && !forceRefresh)
            ? (TrackingPixels) cached.getSecond()
            : null;
    }

    private synchronized TrackingPixels getPixels(long id, boolean forceRefresh) {
        TrackingPixels cached = getCachedPixels(id, forceRefresh);
        if (cached != null) {
            return cached;
        }
        return fetchPixels(id);
    }

    public final Single observePixels(
            long newspaperId,
            boolean forceRefresh
    ) {
        // The lookup runs once per subscription, not when observePixels is called.
        Single single = Single.fromCallable(() -> getPixels(newspaperId, forceRefresh));
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable(...)");
        return single;
    }
}
