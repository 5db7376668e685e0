/*
 * Contract for submitting a Runnable or Callable and getting back a TaskFuture to wait on.
 */
package concurrent.tasks;

import java.util.concurrent.Callable;

public interface TaskSubmitter {

    TaskFuture submit(Runnable runnable);

    TaskFuture submit(Callable callable);
}
