/*
 * Contract for reporting two strings together in one call.
 */
package app.reporting;

public interface PairReporter {

    void report(String param1, String param2);
}
