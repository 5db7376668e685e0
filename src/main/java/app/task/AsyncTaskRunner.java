package app.task;

import android.os.AsyncTask;

import app.async.ResultAsyncTask;

import nb.ConnectionContext;

/**
 * Convenience implementation of {@link Task2}
 * to run a background operation using {@link ResultAsyncTask}.
 */
public abstract class AsyncTaskRunner<P> implements Task2 {
	/**
	 * At most one task is tracked; it is replaced on every run.
	 */
	private ResultAsyncTask task;

	/**
	 * Schedules the background operation on the
	 * thread pool executor, cancelling the previous one.
	 *
	 * @param task The task to run
	 */
	private void startTask(final ResultAsyncTask task) {
		// Starting a new task always cancels the previous one, with interruption allowed.
		if (this.task != null) {
			this.task.cancel(true);
		}

		this.task = task;
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	@Override
	public void run(ConnectionContext context, Object event) {
		startTask(createTask(context, (P) event));
	}

	/**
	 * Creates the task using the provided parameters
	 * @param context The connection context
	 * @param event The data to run the background work with
	 * @return The task to run
	 */
	public ResultAsyncTask createTask(ConnectionContext context, P event) {
		return createItem(context, event);
	}

	/**
	 * Same as createTask; a subclass overrides one of the names.
	 */
	public ResultAsyncTask createItem(ConnectionContext context, P event) {
		return createRequestTask(context, event);
	}

	/**
	 * Same as createTask; a subclass overrides one of the names.
	 */
	public ResultAsyncTask createRequestTask(ConnectionContext context, P event) {
		throw new IllegalStateException(getClass().getName() + " creates no task");
	}

	@Override
	public void onCancel() {
		if (task == null) {
			return;
		}

		task.cancel(true);
		// Clearing the reference makes a repeated onCancel a no-op.
		task = null;
	}
}
