/*
 * Base checked exception for absent data; ConnectionException.wrapThrowable maps it to the
 * NO_FILES or NO_VIDEOS kind.
 */
package pl.brilevio.api.exception;

public class MissingDataException extends Exception {
    public MissingDataException(String s) {
        super(s);
    }
}
