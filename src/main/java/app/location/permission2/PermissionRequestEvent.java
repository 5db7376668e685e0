/*
 * Singleton marker emitted through the permission-state LiveData when a permission request starts.
 */
package app.location.permission2;

public final class PermissionRequestEvent {

    public static final PermissionRequestEvent INSTANCE = new PermissionRequestEvent();

    private PermissionRequestEvent() {
    }
}
