/*
 * Signals that no brand exists with the given id, which is placed in the message.
 */
package pl.brilevio.api.exception;

public class MissingBrandDataException extends MissingDataException {
    public MissingBrandDataException(long id) {
        super("Brand with id = " + id + " is missing");
    }
}
