package logging;

import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.logging.Logger;

/**
 * The app's log: text goes to app.logging.Logger (silent until it is enabled), and every message
 * and exception also goes to the ErrorLoggers added at start-up (Crashlytics). A message with
 * arguments is formatted when it holds a format specifier ("Invalid %s"), otherwise the
 * arguments are appended ("TAG", "message" reads "TAG: message").
 */
public final class AppLogger {
    private static final List<ErrorLogger> loggers = new CopyOnWriteArrayList<>();

    private AppLogger() {
    }

    public static void addLogger(ErrorLogger logger) {
        if (logger != null) {
            loggers.add(logger);
        }
    }

    public static void log(String message, Object... args) {
        String text = format(message, args);
        Logger.getInstance().debug(text);
        forwardMessage(text);
    }

    public static void log(Throwable error) {
        logException(error);
    }

    public static void logDebug(String message, Object... args) {
        Logger.getInstance().debug(format(message, args));
    }

    public static void warn(String message, Object... args) {
        String text = format(message, args);
        Logger.getInstance().warn(text);
        forwardMessage(text);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    /** An error with no exception is reported as one, so it reaches crash reporting. */
    public static void error(String message, Object... args) {
        String text = format(message, args);
        Logger.getInstance().error(text);
        forwardException(new LoggedError(text));
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(Throwable error) {
        logException(error);
    }

    public static void logException(Throwable error) {
        if (error == null) {
            return;
        }
        Logger.getInstance().error(String.valueOf(error));
        forwardException(error);
    }

    /** The info is logged just before the exception, so the report carries it. */
    public static void logException(Throwable error, Object info) {
        log("%s", info);
        logException(error);
    }

    public static void logErrorWithInfo(Throwable error, String info) {
        logException(error, info);
    }

    private static void forwardMessage(String text) {
        for (ErrorLogger logger : loggers) {
            logger.onMessage(text);
        }
    }

    private static void forwardException(Throwable error) {
        for (ErrorLogger logger : loggers) {
            logger.onException(error);
        }
    }

    static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        if (message != null && message.indexOf('%') >= 0) {
            try {
                return String.format(Locale.US, message, args);
            } catch (IllegalFormatException ignored) {
                // Falls through to plain joining.
            }
        }
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        return text.toString();
    }

    /** An error logged as text only. */
    static class LoggedError extends Exception {
        LoggedError(String message) {
            super(message);
        }
    }
}
