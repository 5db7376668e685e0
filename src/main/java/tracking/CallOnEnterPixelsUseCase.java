/*
 * Calls the on-enter tracking URLs for a newspaper. execute builds a Completable. Once subscribed,
 * it fetches the newspaper's TrackingPixels through TrackingPixelsCache with a forced refresh,
 * passes the onEnter URL list to ExternalUrlRunner, and then completes. The fetch and the URL
 * calls run on the io scheduler, and completion or error is delivered on the main scheduler.
 * Nothing runs until a subscriber attaches.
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

public final class CallOnEnterPixelsUseCase {

    private final TrackingPixelsCache pixelsCache;
    private final ExternalUrlRunner trackUrlCaller;
    private final SchedulerProvider schedulerProvider;

    public CallOnEnterPixelsUseCase(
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
        // onEnter list are null, and that failure becomes the Completable's error.
        Function1<TrackingPixels, Unit> callOnEnterPixels = new Function1<TrackingPixels, Unit>() {
            public final void handle(TrackingPixels it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ExternalUrlRunner urlCaller = CallOnEnterPixelsUseCase.this.trackUrlCaller;
                List<String> onEnter = it.getOnEnter();
                Intrinsics.checkNotNullExpressionValue(onEnter, "getOnEnter(...)");
                urlCaller.callUrls(onEnter);
            }

            @Override
            public Unit invoke(TrackingPixels obj) {
                handle(obj);
                return Unit.INSTANCE;
            }
        };

        // Passing true skips any cached entry, so every entry event fetches again. ignoreElement
        // drops the Unit value and keeps only completion or error.
        Completable completable = this.pixelsCache.observePixels(newspaperId, true)
            .map(pixels -> callOnEnterPixels.invoke((TrackingPixels) pixels))
            .ignoreElement()
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.main());

        Intrinsics.checkNotNullExpressionValue(completable, "observeOn(...)");
        return completable;
    }
}
