/*
 * Single-method contract that receives one string through report.
 */
package app.reporting;

public interface ValueReporter {

    void report(String msg);
}
