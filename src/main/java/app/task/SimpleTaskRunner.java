package app.task;

/**
 * Convenience implementation of {@link Task2}
 * to run a background operation using {@link app.async.ResultAsyncTask}.
 */
public abstract class SimpleTaskRunner<P> extends AsyncTaskRunner<P> {

}
