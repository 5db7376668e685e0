/*
 * Signals that no folder exists with the given id, which is placed in the message.
 */
package pl.brilevio.api.exception;

public class MissingFolderDataException extends MissingDataException {
    public MissingFolderDataException(long id) {
        super("Folder with id = " + id + " is missing");
    }
}
