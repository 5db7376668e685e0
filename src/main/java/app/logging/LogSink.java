/*
 * Package-private output target behind Logger, reached through one lazily created instance;
 * getInstance is synchronized, so threads racing on the first call share that one instance.
 */
package app.logging;

class LogSink {
    private static LogSink instance;

    private LogSink() {
    }

    public static synchronized LogSink getInstance() {
        if (instance == null) {
            instance = new LogSink();
        }
        return instance;
    }

    void verbose(String message) {
    }

    void debug(String message) {
    }

    void warn(String message) {
    }

    void error(String message) {
    }
}
