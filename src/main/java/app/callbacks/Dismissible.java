/*
 * Single-method callback for anything that can be dismissed.
 */
package app.callbacks;

public interface Dismissible {
    void dismiss();
}
