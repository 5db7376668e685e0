/*
 * Calls the tracking URLs for every progress mark crossed between two progress values.
 * ProgressFinder picks the marks in the range, the map gives each mark's URLs, and the URL runner
 * calls them.
 */
package progress;

import kotlin.jvm.internal.Intrinsics;

import app.externalurl.ExternalUrlRunner;

import java.util.List;
import java.util.Map;

public final class ProgressTracker {
    private final ProgressFinder matchingProgressFinder;
    private final ExternalUrlRunner trackUrlCaller;
    private final Map<Integer, List<String>> trackingUrlsMap;

    public ProgressTracker(ExternalUrlRunner externalUrlRunner, Map<Integer, List<String>> map, ProgressFinder progressFinder) {
        Intrinsics.checkNotNullParameter(externalUrlRunner, "trackUrlCaller");
        Intrinsics.checkNotNullParameter(map, "trackingUrlsMap");
        Intrinsics.checkNotNullParameter(progressFinder, "matchingProgressFinder");
        this.trackUrlCaller = externalUrlRunner;
        this.trackingUrlsMap = map;
        this.matchingProgressFinder = progressFinder;
    }

    public final void trackProgress(int n, int n2) {
        for (Integer progress : this.matchingProgressFinder.findMatching(n, n2)) {
            // Marks without an entry in the map are skipped. For example, trackProgress(20, 50)
            // with marks 25 and 50 calls both URL lists, while a mark at 20 would not be included.
            List<String> list = this.trackingUrlsMap.get(progress.intValue());
            if (list == null) continue;
            this.trackUrlCaller.callUrls(list);
        }
    }
}
