package app.rx;

import O5.i_2;
import O5.l_2;
import O5.r_2;

import R5.b_2;

import U5.c_2;

import X5.k_2;

/**
 * Completable-side bridge over a single-value source; the result of fromSingle is typed as i_2.
 */
public abstract class SingleToCompletable extends l_2 {
    public static i_2 fromSingle(r_2 source) {
        return new SingleBridgeObserver(source);
    }

    static final class SingleBridgeObserver extends k_2 implements i_2 {
        b_2 upstream;

        SingleBridgeObserver(r_2 source) {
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
        public void onSubscribe(b_2 d) {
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
