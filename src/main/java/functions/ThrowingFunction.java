/*
 * One-argument function returning Object, may throw RxJavaFatalException.
 */
package functions;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;

public interface ThrowingFunction {
    Object apply(Object t) throws RxJavaFatalException;
}
