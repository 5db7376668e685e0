/*
 * Calls the read-full tracking URLs for a newspaper. execute builds a Completable. Once
 * subscribed, it gets the newspaper's TrackingPixels from TrackingPixelsCache without forcing a
 * refresh, passes the onReadFull URL list to ExternalUrlRunner, and then completes. The work runs
 * on the io scheduler and the result is delivered on the main scheduler. Nothing runs until a
 * subscriber attaches.
 */
package tracking;

import app.externalurl.ExternalUrlRunner;

import io.reactivex.Completable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.brilevio.api.data.tracking.TrackingPixels;

import schedulers.SchedulerProvider;

public final class CallOnReadFullPixelsUseCase {

    private final TrackingPixelsCache pixelsCache;
    private final ExternalUrlRunner trackUrlCaller;
    private final SchedulerProvider schedulerProvider;

    public CallOnReadFullPixelsUseCase(
            TrackingPixelsCache trackingPixelsCache,
            ExternalUrlRunner trackUrlCaller,
            SchedulerProvider schedulerProvider
    ) {
        Intrinsics.checkNotNullParameter(trackingPixelsCache, "trackingPixelsCache");
        Intrinsics.checkNotNullParameter(trackUrlCaller, "trackUrlCaller");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.pixelsCache = trackingPixelsCache;
        this.trackUrlCaller = trackUrlCaller;
        this.schedulerProvider = schedulerProvider;
    }

    public final Completable execute(long newspaperId) {
        // A Kotlin-style callback that returns Unit. Its checks throw if the pixels or their
        // onReadFull list are null, and that failure becomes the Completable's error.
        Function1<TrackingPixels, Unit> callOnReadFullPixels = new Function1<TrackingPixels, Unit>() {
            public final void handle(TrackingPixels it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ExternalUrlRunner urlCaller = CallOnReadFullPixelsUseCase.this.trackUrlCaller;
                List<String> onReadFull = it.getOnReadFull();
                Intrinsics.checkNotNullExpressionValue(onReadFull, "getOnReadFull(...)");
                urlCaller.callUrls(onReadFull);
            }

            @Override
            public Unit invoke(TrackingPixels obj) {
                handle(obj);
                return Unit.INSTANCE;
            }
        };

        // Passing false reuses the cached pixels when the last fetch was for this same newspaper
        // id, for example the fetch made on entering it.
        Completable completable = this.pixelsCache.observePixels(newspaperId, false)
            .map(pixels -> callOnReadFullPixels.invoke((TrackingPixels) pixels))
            .ignoreElement()
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.main());

        Intrinsics.checkNotNullExpressionValue(completable, "observeOn(...)");
        return completable;
    }
}
