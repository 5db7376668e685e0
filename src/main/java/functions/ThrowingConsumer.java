/*
 * One-argument callback without result, may throw RxJavaFatalException.
 */
package functions;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;

public interface ThrowingConsumer {
    void accept(Object t) throws RxJavaFatalException;
}
