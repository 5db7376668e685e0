/*
 * RxJava scheduler that runs work on the calling thread instead of another one. Direct calls run
 * the task at once, or after sleeping the caller for the delay. Each worker queues tasks by due
 * time, then by arrival count; the thread that enqueues while the worker is idle drains the queue,
 * and tasks enqueued meanwhile, including ones scheduled from inside a running task, wait for that
 * drain instead of nesting on the stack.
 */
package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import app.disposable.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Schedules work on the current thread immediately or on the current trampolining thread via delays.
 */
public final class TrampolineScheduler extends Scheduler {

    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * Returns the shared {@code TrampolineScheduler} instance.
     * @return a {@code TrampolineScheduler} instance
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    TrampolineScheduler() {
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs before returning, so the returned disposable has nothing left to cancel.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; on interrupt the status is restored, the
            // error goes to RxJavaPlugins and the task never runs.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }

        return EmptyDisposable.INSTANCE;
    }

    static final class TrampolineWorker extends Worker implements Disposable {
        /**
         * Ties in execTime are broken by counter, so tasks due at the same time run in scheduling
         * order.
         */
        final PriorityBlockingQueue<TimedRunnable> queue;

        volatile boolean disposed;

        /**
         * Counts enqueue calls not yet absorbed by the draining thread; zero means no drain is
         * running.
         */
        private final AtomicInteger wip = new AtomicInteger();

        final AtomicInteger counter = new AtomicInteger();

        TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<TimedRunnable>();
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            // The wrapper sleeps the draining thread until the due time, which holds up every task
            // queued after it.
            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            // Only sets the flag: the drain loop stops at its next check and clears the queue, but
            // a running task is not interrupted.
            disposed = true;
        }

        /**
         * @return true if this worker is disposed
         */
        @Override
        public boolean isDisposed() {
            return disposed;
        }

        Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(action, execTime, counter.incrementAndGet());

            queue.add(timedRunnable);

            // Try to claim the right of draining the queue. The right is granted only
            // if the wip count is zero. Otherwise, the current thread is not
            // considered to be running the queue upon the adding of this action.
            int missed = wip.getAndIncrement();

            // Example: thread A enqueues (wip 0 to 1) and drains; a task it runs enqueues another
            // (wip 1 to 2), which returns at once. A runs it, finds the queue empty, subtracts c=1
            // (wip 2 to 1), loops with c=1, and the next empty poll brings wip to 0.
            if (missed == 0) {
                int c = 1;
                while (!disposed) {

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        c = wip.addAndGet(-c);
                        if (c == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.runnable.run();
                    }

                }
                // clear the queue in case of disposal
                queue.clear();
                return EmptyDisposable.INSTANCE;
            }

            // The task will run later on the draining thread, so the caller gets a handle that can
            // still withdraw it.
            return Disposables.fromRunnable(new AppendTask(timedRunnable));
        }

        final class AppendTask implements Runnable {

            final TimedRunnable timedRunnable;

            AppendTask(TimedRunnable runnable) {
                this.timedRunnable = runnable;
            }

            @Override
            public void run() {
                // The flag also makes the drain loop skip the task if it was polled before the
                // remove.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }

    }

    final static class TimedRunnable implements Comparable {
        final Runnable runnable;

        final long execTime;

        final int counter;

        volatile boolean disposed;

        TimedRunnable(Runnable runnable, Long execTime, int counter) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.counter = counter;
        }

        @Override
        public int compareTo(Object o) {
            return this.compareWith((TimedRunnable) o);
        }

        /**
         * Compare this to another TimedRunnable by their times and counters.
         * @param that  the other TimedRunnable object
         * @return 0 if this and that are the same, -1 if this is smaller
         */
        public int compareWith(TimedRunnable that) {
            // Example: due times 100 and 100 with counters 3 and 5 put counter 3 first; due times
            // 90 and 100 order by time alone.
            int result = ObjectHelper.compare(execTime, that.execTime);
            if (result == 0) {
                return ObjectHelper.compare(counter, that.counter);
            }
            return result;
        }
    }

    static final class SleepingRunnable implements Runnable {
        private final Runnable delegate;
        private final TrampolineWorker worker;
        private final long execTime;

        SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (!worker.disposed) {
                long delay = worker.now(TimeUnit.MILLISECONDS);
                // Earlier tasks may have used up part of the delay, so only the remainder is
                // slept, or nothing once the due time has passed.
                if (execTime > delay) {
                    try {
                        Thread.sleep(execTime - delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                // A dispose during the sleep keeps the task from running.
                if (!worker.disposed) {
                    delegate.run();
                }
            }
        }
    }
}
