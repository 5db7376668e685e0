/*
 * Runs submitted work on a single-thread pool looked up by name in a map the caller supplies.
 * Every executor built with the same name and map shares one worker thread, so their tasks run one
 * at a time in submission order. The constructor resolves or creates the pool once. Each submit
 * wraps the JDK future in a TaskFuture together with the error handler, which is how callers wait
 * for results and see failures.
 */
package concurrent.tasks;

import com.dalritia.binaryprefs.event.ExceptionHandler;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadFactory;

public final class NamedExecutor implements TaskSubmitter {

    private final ExceptionHandler errorHandler;
    private final ExecutorService executor;

    public NamedExecutor(String name, ExceptionHandler errorHandler, Map pools) {
        this.errorHandler = errorHandler;
        this.executor = getOrCreatePool(name, pools);
    }

    private Thread createThread(Runnable runnable, String name) {
        Thread thread = new Thread(runnable);
        // Each thread's name ends in the pool name, so threads from different named pools can be
        // told apart.
        thread.setName(String.format("binaryprefs-pool-%s", name));
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    private ThreadFactory threadFactory(String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return createThread(r, name);
            }
        };
    }

    /**
     * An existing pool under the name is reused; otherwise a new pool is stored, so the first
     * caller for a name creates the pool. The map is raw, so a value under that name that is not
     * an ExecutorService fails with ClassCastException.
     */
    private ExecutorService getOrCreatePool(String name, Map pools) {

        boolean containsPool = pools.containsKey(name);

        if (containsPool) {
            return (ExecutorService) pools.get(name);
        }

        ThreadFactory factory = threadFactory(name);
        ExecutorService executor = Executors.newFixedThreadPool(1, factory);

        pools.put(name, executor);
        return executor;
    }

    @Override
    public TaskFuture submit(Runnable runnable) {
        Future future = executor.submit(runnable);
        return new TaskFuture(future, errorHandler);
    }

    @Override
    public TaskFuture submit(Callable callable) {
        Future future = executor.submit(callable);
        return new TaskFuture(future, errorHandler);
    }
}
