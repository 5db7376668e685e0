/*
 * Checked exception that carries the given Throwable as its cause.
 */
package pl.brilevio.brilevio.exceptions;

public class RxJavaFatalException extends Exception {

    public RxJavaFatalException(Throwable throwable) {
        super(throwable);
    }
}
