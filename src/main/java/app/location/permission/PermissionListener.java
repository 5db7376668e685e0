/*
 * Callback contract with a single onChanged() notification that takes no arguments.
 */
package app.location.permission;

public interface PermissionListener {
    void onChanged();
}
