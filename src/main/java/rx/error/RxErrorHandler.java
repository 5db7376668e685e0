/*
 * Error sink for RxJava: undeliverable errors are recorded in Crashlytics as non-fatal, and any
 * other throwable is rethrown wrapped in RxJavaFatalException.
 */
package rx.error;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import functions.ThrowingConsumer;

import io.reactivex.exceptions.UndeliverableException;

import pl.brilevio.brilevio.exceptions.RxJavaFatalException;
import pl.brilevio.brilevio.exceptions.RxJavaUndeliverableException;

public class RxErrorHandler implements ThrowingConsumer {
    @Override
    public void accept(Object throwable) throws RxJavaFatalException {
        reportError((Throwable) throwable);
    }

    public void reportError(Throwable exception) throws RxJavaFatalException {
        // RxJava raises UndeliverableException when an error has no subscriber left to receive it;
        // every other type is treated as fatal.
        if (!(exception instanceof UndeliverableException)) {
            throw new RxJavaFatalException(exception);
        }

        // Reached only for UndeliverableException, because the branch above throws for every other
        // type.
        FirebaseCrashlytics.getInstance().recordException(new RxJavaUndeliverableException(exception));
    }
}
