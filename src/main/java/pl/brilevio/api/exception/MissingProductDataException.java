/*
 * A missing-data exception with a null message, creatable only from this package or from
 * subclasses.
 */
package pl.brilevio.api.exception;

public class MissingProductDataException extends MissingDataException {
    protected MissingProductDataException() {
        super(null);
    }
}
