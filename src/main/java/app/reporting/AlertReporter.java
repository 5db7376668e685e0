/*
 * Single-method contract for reporting an error as a message string.
 */
package app.reporting;

public interface AlertReporter {

    void reportError(String msg);
}
