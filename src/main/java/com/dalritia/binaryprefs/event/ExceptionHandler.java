package com.dalritia.binaryprefs.event;

/**
 * binaryprefs' ExceptionHandler: receives failures of background tasks that callers chose not to rethrow.
 */
public interface ExceptionHandler {

    void handle(Exception e);
}
