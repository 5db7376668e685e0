/*
 * Single-method contract for objects that update some stored state when refresh() is called.
 */
package app.location.permission;

public interface Refreshable {
    void refresh();
}
