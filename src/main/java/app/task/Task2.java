package app.task;

import nb.ConnectionContext;

/**
 * Describes an operation to run in the background
 */
public interface Task2 {
	/**
	 * Runs this task
	 *
	 * @param context The connection context
	 * @param event The data needed for the task
	 */
	void run(ConnectionContext context, Object event);

	/**
	 * Cancels the currently running task, if any
	 */
	void onCancel();
}
