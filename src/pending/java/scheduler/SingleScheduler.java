/*
 * Scheduler backed by one ScheduledExecutorService, built from a thread factory at construction
 * and held in an AtomicReference. Direct and periodic tasks go straight to that executor, while
 * each worker also records its tasks in a CompositeDisposable so disposing the worker disposes
 * every task it tracks. A rejected submission is reported to RxJavaPlugins and answered with
 * EmptyDisposable instead of an exception.
 */
package scheduler;

import reactive.Scheduler;
import disposables.EmptyDisposable;
import app.disposable.CompositeDisposable;
import app.disposable.Disposable;
import plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that uses one single thread.
 */
public final class SingleScheduler extends Scheduler {
    final ThreadFactory threadFactory;

    final AtomicReference<ScheduledExecutorService> executor;

    /** The name of the system property for setting the thread priority for this Scheduler. */
    private static final String KEY_SINGLE_PRIORITY = "rx2.single-priority";

    private static final NamedThreadFactory SINGLE;
    static final ScheduledExecutorService unusedPool = Executors.newScheduledThreadPool(0);
    static {
        unusedPool.shutdown();
        // Example: a property of 20 is clamped to Thread.MAX_PRIORITY (10), and a missing one
        // falls back to Thread.NORM_PRIORITY (5).
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(KEY_SINGLE_PRIORITY, Thread.NORM_PRIORITY)));
        SINGLE = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    /**
     * Creates a single scheduler using the shared thread factory.
     */
    public SingleScheduler() {
        threadFactory = SINGLE;
        executor = new AtomicReference<>();
        executor.lazySet(createExecutor(threadFactory));
    }

    /**
     * Creates a single scheduler using the given thread factory.
     * @param threadFactory the ThreadFactory to use
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.executor = new AtomicReference<>();
        this.executor.lazySet(createExecutor(threadFactory));
    }

    static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        return ExecutorFactory.create(factory);
    }

    @Override
    public Worker createWorker() {
        // Workers share the scheduler's executor and differ only in which tasks they can dispose
        // as a group.
        return new SingleWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledRunnable task = new ScheduledRunnable(RxJavaPlugins.onSchedule(run));

        try {
            Future<?> f;
            // A zero or negative delay submits the task for immediate execution instead of
            // scheduling it.
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            // The future is attached after submission, so the returned task holds a handle to it.
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {

        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // A non-positive period takes this branch instead of scheduleAtFixedRate, which rejects a
        // period of zero or less with IllegalArgumentException; the task is wrapped together with
        // the executor.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            ScheduledTask periodicWrapperRunnable = new ScheduledTask(decoratedRun, exec);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicWrapperRunnable);
                } else {
                    f = exec.schedule(periodicWrapperRunnable, initialDelay, unit);
                }
                periodicWrapperRunnable.setFuture(f);
                return periodicWrapperRunnable;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        PeriodicTask periodicTask = new PeriodicTask(decoratedRun);
        try {
            // Runs start initialDelay after the call and then every period, for example near 0,
            // 100 and 200 ms for 0 and 100 ms; a slow run delays the next one rather than
            // overlapping it.
            Future<?> f = executor.get().scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return periodicTask;
    }

    /**
     * Scheduler Worker that executes all tasks on a single {@link ScheduledExecutorService}.
     */
    static final class SingleWorker extends Scheduler.Worker {
        final ScheduledExecutorService executor;

        /**
         * Holds this worker's tasks; each ScheduledCallable is also given this set.
         */
        final CompositeDisposable tasks;

        volatile boolean disposed;

        SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts no more work.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            ScheduledCallable task = new ScheduledCallable(decoratedRun, tasks);

            // Added before submission, so the worker tracks the task even before its future
            // exists.
            tasks.add(task);

            try {
                // The casts select the submit and schedule overloads that take a Callable.
                Future<?> f = delay <= 0 ? executor.submit((Callable<Object>)task)
                        : executor.schedule((Callable<Object>)task, delay, unit)
                ;
                task.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so every later schedule call returns
                // EmptyDisposable.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return task;
        }

        @Override
        public void dispose() {
            // Once the flag is set, later calls skip disposing the task set again.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
