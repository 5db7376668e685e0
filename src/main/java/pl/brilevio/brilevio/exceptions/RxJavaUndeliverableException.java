/*
 * Checked exception that carries the given Throwable as its cause.
 */
package pl.brilevio.brilevio.exceptions;

public class RxJavaUndeliverableException extends Exception {

    public RxJavaUndeliverableException(Throwable throwable) {
        super(throwable);
    }
}
