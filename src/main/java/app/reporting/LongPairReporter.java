/*
 * Contract taking a string and a long through reportWithDuration.
 */
package app.reporting;

public interface LongPairReporter {
    void reportWithDuration(String param1, long param2);
}
