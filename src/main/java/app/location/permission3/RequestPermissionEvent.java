/*
 * Marker with one shared instance; outside code cannot construct another.
 */
package app.location.permission3;

public final class RequestPermissionEvent {

    public static final RequestPermissionEvent INSTANCE = new RequestPermissionEvent();

    private RequestPermissionEvent() {
    }
}
