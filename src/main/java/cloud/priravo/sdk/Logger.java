/*
 * Wraps android.util.Log under one fixed tag. Several methods are aliases: log and logDebug call
 * debug, i is info with a throwable, and e writes the same as error(message, cause).
 */
package cloud.priravo.sdk;

import android.util.Log;

/**
 * The SDK's logger. Errors and warnings are always written; debug and info lines only while
 * logging is enabled (setLogging / SetLoggingService).
 */
public class Logger {
    public static final Logger log = new Logger("ProxiCloudSdk");

    private final String tag;
    /**
     * Volatile, so a setEnabled call on one thread is seen by writers on other threads without
     * locking; it starts false, so debug and info lines are dropped until logging is turned on.
     */
    private volatile boolean enabled;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Goes through debug, so it writes nothing while disabled.
     */
    public void log(String message) {
        debug(message);
    }

    public void debug(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public void logDebug(String message) {
        debug(message);
    }

    public void info(String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    /**
     * Like info, this writes nothing while disabled, even with a cause attached.
     */
    public void i(String message, Throwable cause) {
        if (enabled) {
            Log.i(tag, message, cause);
        }
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void logWarning(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public void e(String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
