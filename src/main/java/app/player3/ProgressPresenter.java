/*
 * Polls a PlaybackInfo every 200 ms and reports played and buffered percentages to a listener
 * until dispose is called. The constructor starts polling at once: an interval ticks on the
 * background scheduler and is observed on the main scheduler, so publishProgress and the listener
 * run on main. Errors from the stream are swallowed by IgnoreErrors, which ends polling without a
 * report. Because the subscription is kept in an RxJava CompositeDisposable, dispose stops the
 * ticks and any later add would be disposed immediately.
 */
package app.player3;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import schedulers.SchedulerProvider;

public final class ProgressPresenter {
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    private final PlaybackInfo playbackInfo;
    private final ProgressListener listener;
    private final CompositeDisposable disposables;

    public ProgressPresenter(PlaybackInfo playbackInfoProvider, SchedulerProvider schedulerProvider, ProgressListener progressChangedListener) {
        Intrinsics.checkNotNullParameter(playbackInfoProvider, "playbackInfoProvider");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(progressChangedListener, "progressChangedListener");
        this.playbackInfo = playbackInfoProvider;
        this.listener = progressChangedListener;
        this.disposables = new CompositeDisposable();
        // With no separate initial delay given, the first tick arrives 200 ms after construction,
        // not immediately.
        Observable observable = Observable.interval(200L, TimeUnit.MILLISECONDS, schedulerProvider.background()).observeOn(schedulerProvider.main());
        Intrinsics.checkNotNullExpressionValue(observable, "observeOn(...)");
        // Publishes the progress on every tick of the interval.
        final class TickCallback extends Lambda implements Function1 {
            TickCallback() {
                super(1);
            }

            public final void onTick(Long value) {
                ProgressPresenter.tick(ProgressPresenter.this);
            }

            @Override
            public Object invoke(Object o) {
                onTick((Long) o);
                return Unit.INSTANCE;
            }
        }
        // The subscription goes into disposables so dispose can cancel it.
        this.disposables.add(observable.subscribe(new TickCallback()::invoke, IgnoreErrors.INSTANCE::invoke));
    }

    /**
     * Static entry used by the tick callback; it only forwards to the private publishProgress.
     */
    public static final void tick(ProgressPresenter presenter) {
        presenter.publishProgress();
    }

    private final int toPercent(long value, long total) {
        // Divides in double and truncates toward zero: 30000 of 120000 gives 0.25 × 100 = 25, and
        // 59999 of 120000 gives 49.99, which becomes 49.
        return (int)((double)value / total * (long)100);
    }

    private final void publishProgress() {
        PlaybackInfo playbackInfo = this.playbackInfo;
        Number durationOrNull = playbackInfo.getDurationOrNull();
        // When the duration is unset or zero, this tick sends nothing, and the listener keeps the
        // last values it received.
        if (durationOrNull != null) {
            long duration = durationOrNull.longValue();
            long bufferedPosition = playbackInfo.getBufferedPosition();
            int bufferedPercent = toPercent(bufferedPosition, duration);
            int playedPercent = toPercent(playbackInfo.getCurrentPosition(), duration);
            this.listener.onProgress(playedPercent, bufferedPercent);
        }

    }

    public final void dispose() {
        this.disposables.dispose();
    }

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
