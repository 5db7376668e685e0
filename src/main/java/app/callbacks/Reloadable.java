/*
 * Single-method callback for anything that can reload its content.
 */
package app.callbacks;

public interface Reloadable {
    void reload();
}
