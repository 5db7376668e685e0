/*
 * Signals that no newspaper exists with the given id, which is placed in the message.
 */
package pl.brilevio.api.exception;

public class MissingNewspaperDataException extends MissingDataException {
    public MissingNewspaperDataException(long id) {
        super("Newspaper with id = " + id + " is missing");
    }
}
