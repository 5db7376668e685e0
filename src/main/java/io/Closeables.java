package io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing a resource at the end of a use block: with a pending failure, a failure of close is
 * added to it as suppressed, so the original one is what propagates.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }
}
