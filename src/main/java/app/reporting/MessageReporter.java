/*
 * Single-method contract that receives one message string to report.
 */
package app.reporting;

public interface MessageReporter {

    void report(String msg);
}
