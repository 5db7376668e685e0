/*
 * No-argument action without result, may throw RxJavaFatalException.
 */
package functions;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;

public interface ThrowingRunnable {
    void run() throws RxJavaFatalException;
}
