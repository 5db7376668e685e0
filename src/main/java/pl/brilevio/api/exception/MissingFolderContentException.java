/*
 * Signals missing folder content for an id; ConnectionException.wrapThrowable maps it to
 * NO_VIDEOS.
 */
package pl.brilevio.api.exception;

public class MissingFolderContentException extends MissingDataException {
    public MissingFolderContentException(long id) {
        super("Folder content with id = " + id + " is missing");
    }
}
