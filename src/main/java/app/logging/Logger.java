/*
 * Gates every log call behind an enabled flag and forwards messages to a LogSink. A shared
 * instance is built lazily with double-checked locking and uses the default sink, while the public
 * constructor accepts another sink. Logging is off by default, so nothing reaches the sink until
 * setEnabled(true), and formatted variants skip String.format entirely while disabled.
 */
package app.logging;

import java.util.Locale;

public class Logger {
    private final LogSink sink;

    /**
     * Volatile is required so the unsynchronized first check in getInstance never sees a partly
     * constructed Logger.
     */
    private static volatile Logger instance;

    /**
     * Plain field, so a change made on one thread is not guaranteed to be seen by others at once.
     */
    private boolean enabled = false;

    public Logger(LogSink sink) {
        // A null sink falls back to the shared LogSink, so sink is never null afterwards.
        this.sink = (sink == null) ? LogSink.getInstance() : sink;
    }

    private Logger() {
        this(null);
    }

    public static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    public void verbose(String message) {
        if (enabled) {
            sink.verbose(message);
        }
    }

    public void verboseFormat(String message, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps digits and decimal separators the same whatever the device
            // locale is, for example 1.5 rather than 1,5.
            sink.verbose(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void debug(String message) {
        if (enabled) {
            sink.debug(message);
        }
    }

    public void debugFormat(String message, Object... args) {
        if (enabled) {
            sink.debug(String.format(Locale.ENGLISH, message, args));
        }
    }

    public void warn(String message) {
        if (enabled) {
            sink.warn(message);
        }
    }

    public void warnFormat(String message, Object... args) {
        if (enabled) {
            sink.warn(String.format(Locale.ENGLISH, message, args));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void error(String message) {
        if (enabled) {
            sink.error(message);
        }
    }

    public void errorFormat(String message, Object... args) {
        if (enabled) {
            sink.error(String.format(Locale.ENGLISH, message, args));
        }
    }
}
