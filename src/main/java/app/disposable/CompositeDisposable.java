/*
 * Holds a set of RxJava Disposables and disposes them together. clear empties the set and leaves
 * the container usable, while dispose is terminal: anything added afterwards is disposed at once
 * and rejected. Each method checks the volatile disposed flag first without locking and again
 * inside synchronized(this), so calls after disposal skip the lock. clear and dispose detach the
 * set under the lock and dispose its members after releasing it, so member dispose code never runs
 * while the lock is held.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add and again after clear or dispose; created lazily under the lock.
     */
    OpenHashSet<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> list = disposables;
                    if (list == null) {
                        list = new OpenHashSet<Disposable>();
                        disposables = list;
                    }

                    list.add(disposable);

                    return true;
                }
            }
        }

        // Reached when the container was already disposed, so the argument is disposed here rather
        // than kept, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    /**
     * Removes without disposing and returns false if the container is disposed, the set was never
     * created or the element is absent; remove disposes only when this returned true.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> list = disposables;
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }

            list = disposables;
            disposables = null;
        }

        disposeAll(list);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set before the set is detached, so an add that takes the lock afterwards
            // sees disposed and disposes its own argument.
            disposed = true;

            list = disposables;
            disposables = null;
        }

        disposeAll(list);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        // The instanceof check skips any slot that is not a Disposable, including null entries.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other errors are collected so that every
                    // remaining member is still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single error goes through wrapOrThrow, which throws Errors directly and wraps
            // checked exceptions. Two or more errors are thrown together as a CompositeException
            // after the loop.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public int size() {
        // Returns 0 after dispose as well as before the first add.
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet<Disposable> list = disposables;
            return list != null ? list.size() : 0;
        }
    }
}
