/*
 * ErrorPanel's button calls onCancel for error code 4 and onRetry for any other code.
 */
package app.views;

public interface ErrorListener {
    void onRetry();
    void onCancel();
}
