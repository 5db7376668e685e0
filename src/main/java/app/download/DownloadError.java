/*
 * Holds a failed download's Uri and an error type chosen once, at construction, from the
 * exception: INVALID_URL for UnknownHostException, OUT_OF_MEMORY when its cause is an
 * OutOfMemoryError, otherwise OTHER.
 */
package app.download;

import android.net.Uri;

import java.net.UnknownHostException;

public class DownloadError {
    private int errorType;
    private Uri uri;
    public DownloadError(Uri uri, Exception e) {
        this.uri = uri;
        errorType = classify(e);
    }

    private int classify(Exception e) {
        if(e instanceof UnknownHostException) {
            return INVALID_URL;
        }

        // Only the immediate cause is inspected, so an OutOfMemoryError nested deeper yields
        // OTHER.
        if(e.getCause() instanceof OutOfMemoryError) {
            return OUT_OF_MEMORY;
        }

        return OTHER;
    }

    public int getErrorType() {
        return errorType;
    }

    public Uri getUri() {
        return uri;
    }

    public static final int OTHER = 1;
    public static final int INVALID_URL = 2;
    public static final int OUT_OF_MEMORY = 3;
}
