/*
 * Two-argument function returning Object, may throw RxJavaFatalException.
 */
package functions;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;

public interface ThrowingBiFunction {
    Object apply(Object t, Object t1) throws RxJavaFatalException;
}
