/*
 * Builds a ProgressTracker from progress tracking entries. It maps each entry's progress to its
 * URL list and gives the map's keys to a ProgressFinder as the marks to look for. This way the
 * finder and the map share the same set of progress values.
 */
package progress;

import kotlin.jvm.internal.Intrinsics;

import app.externalurl.ExternalUrlRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.ProgressTrackingUrls;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ProgressTrackerFactory {
    private final ExternalUrlRunner trackUrlCaller;

    public ProgressTrackerFactory(ExternalUrlRunner externalUrlRunner) {
        Intrinsics.checkNotNullParameter(externalUrlRunner, "trackUrlCaller");
        this.trackUrlCaller = externalUrlRunner;
    }

    public final ProgressTracker createTracker(List<ProgressTrackingUrls> progressTrackingUrls) {
        Intrinsics.checkNotNullParameter(progressTrackingUrls, "progressTrackingUrls");
        Iterable<ProgressTrackingUrls> iterable = progressTrackingUrls;
        // collectionSizeOrDefault returns the list's size here, so the new list is sized to the
        // entry count.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProgressTrackingUrls progressTrackingUrls2 : iterable) {
            collection.add(TuplesKt.to(progressTrackingUrls2.getProgress(), progressTrackingUrls2.getUrls()));
        }
        // For duplicate progress values, toMap keeps the last entry's URLs, so the earlier lists
        // for that mark are never called.
        Map<Integer, List<String>> map = MapsKt.toMap(collection);
        // Because the finder searches the map's own key set, each mark it returns has an entry in
        // the map.
        return new ProgressTracker(this.trackUrlCaller, map, new ProgressFinder((Collection<Integer>)map.keySet()));
    }
}
