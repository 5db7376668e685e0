/*
 * Wraps a pool future and offers four ways to block until the task ends. Two methods rethrow any
 * failure as FileOperationException; the other two pass it to the error handler and return a
 * fallback instead. Every exception from get, including interruption, cancellation and errors
 * thrown by the task, follows these paths.
 */
package concurrent.tasks;

import com.dalritia.binaryprefs.exception.FileOperationException;

import com.dalritia.binaryprefs.event.ExceptionHandler;

import java.util.concurrent.Future;

public final class TaskFuture {

    private final Future future;
    private final ExceptionHandler errorHandler;

    TaskFuture(Future future, ExceptionHandler errorHandler) {
        this.future = future;
        this.errorHandler = errorHandler;
    }

    public void await() {
        try {
            future.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }

    public boolean awaitSuccess() {
        try {
            future.get();
        } catch (Exception e) {
            errorHandler.handle(e);
            return false;
        }
        return true;
    }

    /**
     * For a submitted Runnable the future's result is null, so on success this returns null rather
     * than the default.
     */
    public Object getOrDefault(Object defaultValue) {
        try {
            return future.get();
        } catch (Exception e) {
            errorHandler.handle(e);
        }
        return defaultValue;
    }

    public Object getOrThrow() {
        try {
            return future.get();
        } catch (Exception e) {
            throw new FileOperationException(e);
        }
    }

}
