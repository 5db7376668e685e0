/*
 * Marker with one shared instance; the private constructor stops outside code creating more.
 */
package app.location.permission3;

public final class AllowLocationEvent {

    public static final AllowLocationEvent INSTANCE = new AllowLocationEvent();

    private AllowLocationEvent() {
    }
}
