/*
 * Two-argument callback without result, may throw RxJavaFatalException.
 */
package functions;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;

public interface ThrowingBiConsumer {
    void accept(Object t, Object t1) throws RxJavaFatalException;
}
