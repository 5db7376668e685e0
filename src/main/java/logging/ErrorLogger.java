package logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports errors to Crashlytics: exceptions as non-fatal reports, messages as log lines attached
 * to the next report, and any other object (an entity that failed validation, a failed response)
 * as a non-fatal report naming it. Every report is also written to logcat. Before Firebase is
 * initialised (no FirebaseApp), only logcat receives them.
 *
 * An instance added with AppLogger.addLogger receives AppLogger's messages and exceptions.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable error) {
        recordException(error);
    }

    public static void log(String message) {
        logMessage(message);
    }

    public static void log(Object invalid) {
        if (invalid instanceof Throwable) {
            recordException((Throwable) invalid);
        } else if (invalid instanceof String) {
            logMessage((String) invalid);
        } else {
            recordException(new InvalidObjectReport(invalid));
        }
    }

    public static void record(Object invalid) {
        log(invalid);
    }

    public static void logError(Object error) {
        log(error);
    }

    public static void logException(Throwable error) {
        recordException(error);
    }

    public static void logMessage(String message) {
        Log.w(TAG, String.valueOf(message));
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.log(String.valueOf(message));
        }
    }

    private static void recordException(Throwable error) {
        if (error == null) {
            return;
        }
        Log.e(TAG, String.valueOf(error.getMessage()), error);
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.recordException(error);
        }
    }

    /** Null when Firebase is not initialised in this process (or Crashlytics is not packaged). */
    private static FirebaseCrashlytics crashlytics() {
        try {
            return FirebaseCrashlytics.getInstance();
        } catch (RuntimeException | LinkageError unavailable) {
            return null;
        }
    }

    /** Called by AppLogger for each message it logs. */
    public void onMessage(String message) {
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics != null) {
            crashlytics.log(String.valueOf(message));
        }
    }

    /** Called by AppLogger for each exception or error it logs. */
    public void onException(Throwable error) {
        recordException(error);
    }

    /** Stands for an object reported as invalid, so it shows up as a non-fatal report. */
    static class InvalidObjectReport extends Exception {
        InvalidObjectReport(Object invalid) {
            super("Invalid " + (invalid == null ? "null" : invalid.getClass().getName() + ": " + invalid));
        }
    }
}
