/*
 * Signals that the brand with the given id has no content, putting the id into the message.
 */
package pl.brilevio.api.exception;

public class MissingBrandContentException extends MissingDataException {
    public MissingBrandContentException(long id) {
        super("Brand with id = " + id + " has no content inside");
    }
}
