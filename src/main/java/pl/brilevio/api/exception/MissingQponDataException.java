/*
 * Signals that no Qpon exists with the given id, which is placed in the message.
 */
package pl.brilevio.api.exception;

public class MissingQponDataException extends MissingDataException {
    public MissingQponDataException(long id) {
        super("Qpon with id = " + id + " is missing");
    }
}
