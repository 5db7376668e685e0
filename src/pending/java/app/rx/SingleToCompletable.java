package app.rx;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import U5.c_2;

import X5.k_2;

/**
 * Completable-side bridge over a single-value source; the result of fromSingle is typed as MaybeObserver.
 */
public abstract class SingleToCompletable extends Observable {
    public static MaybeObserver fromSingle(Observer source) {
        return new SingleBridgeObserver(source);
    }

    static final class SingleBridgeObserver extends k_2 implements MaybeObserver {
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
            a();
        }

        @Override
        public void onError(Throwable error) {
            c(error);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored, and this object passed on to g, only when c_2.l returns true
            // for the current and incoming values.
            if (c_2.l(this.upstream, d)) {
                this.upstream = d;
                g.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            b(value);
        }
    }
}
