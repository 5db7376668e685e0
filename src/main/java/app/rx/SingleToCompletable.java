package app.rx;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Completable-side bridge over a single-value source; the result of fromSingle is typed as MaybeObserver.
 */
public abstract class SingleToCompletable extends Observable {
    public static MaybeObserver fromSingle(Observer source) {
        return new SingleBridgeObserver(source);
    }

    static final class SingleBridgeObserver extends DeferredScalarDisposable implements MaybeObserver {
        Disposable upstream;

        SingleBridgeObserver(Observer source) {
            super(source);
        }

        @Override
        public void dispose() {
            // This object's own disposal runs before the stored upstream is disposed.
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void onError(Throwable error) {
            error(error);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored, and this object passed on to downstream, only when validate returns true
            // for the current and incoming values.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            complete(value);
        }
    }
}
