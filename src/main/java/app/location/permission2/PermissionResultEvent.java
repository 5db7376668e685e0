/*
 * Singleton marker emitted through the result LiveData once a permission result is handled.
 */
package app.location.permission2;

public final class PermissionResultEvent {

    public static final PermissionResultEvent INSTANCE = new PermissionResultEvent();

    private PermissionResultEvent() {
    }
}
