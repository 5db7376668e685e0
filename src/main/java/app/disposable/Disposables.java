/*
 * Static factories for RxJava Disposables: the shared empty instance, one that runs nothing on
 * dispose, and one that runs a given Runnable. The last two delegate to RxJava's own factory after
 * a null check.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class Disposables {

    /**
     * Returns the shared empty {@link Disposable} instance.
     * @return the shared empty {@link Disposable} instance
     */
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromEmptyAction() {
        // Unlike empty(), this returns a new instance on each call, with its own disposed state.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable fromRunnable(Runnable run) {
        // Rejects null with the message "run is null" before delegating.
        ObjectHelper.requireNonNull(run, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }

}
