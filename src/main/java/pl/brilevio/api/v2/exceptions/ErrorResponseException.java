package pl.brilevio.api.v2.exceptions;

import pl.brilevio.api.v2.data.StandardError;

/**
 * Thrown when the API answers with an error body instead of the expected data.
 */
public class ErrorResponseException extends Exception {

    private final StandardError standardError;

    public ErrorResponseException(StandardError standardError) {
        super(String.valueOf(standardError));
        this.standardError = standardError;
    }

    public StandardError getStandardError() {
        return standardError;
    }
}
