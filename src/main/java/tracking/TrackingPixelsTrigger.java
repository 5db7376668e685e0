/*
 * Fire-and-forget entry points for newspaper tracking pixels. Each method subscribes to the
 * matching use case's Completable at once and discards the outcome.
 */
package tracking;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingPixelsTrigger {
    private final CallOnEnterPixelsUseCase callOnEnterPixelsUseCase;
    private final CallOnReadFullPixelsUseCase callOnReadFullPixelsUseCase;

    public TrackingPixelsTrigger(
            CallOnEnterPixelsUseCase callOnEnterPixelsUseCase,
            CallOnReadFullPixelsUseCase callOnReadFullPixelsUseCase
    ) {
        Intrinsics.checkNotNullParameter(callOnEnterPixelsUseCase, "callOnEnterPixelsUseCase");
        Intrinsics.checkNotNullParameter(callOnReadFullPixelsUseCase, "callOnReadFullPixelsUseCase");
        this.callOnEnterPixelsUseCase = callOnEnterPixelsUseCase;
        this.callOnReadFullPixelsUseCase = callOnReadFullPixelsUseCase;
    }

    public final void triggerOnEnter(long newspaperId) {
        // Because an error consumer is supplied, a failed fetch or URL call is dropped rather than
        // passed to RxJava's global error handler.
        this.callOnEnterPixelsUseCase.execute(newspaperId).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final void triggerOnReadFull(long newspaperId) {
        // Read-full pixels can come from the cache filled by an earlier on-enter trigger for the
        // same newspaper.
        this.callOnReadFullPixelsUseCase.execute(newspaperId).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
