package com.dalritia.binaryprefs.exception;

/**
 * binaryprefs' FileOperationException: unchecked wrapper for a failed file task.
 */
public class FileOperationException extends RuntimeException {

    public FileOperationException(Throwable cause) {
        super(cause);
    }
}
