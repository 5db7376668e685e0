/*
 * One shared marker instance; outside code cannot create others through the private constructor.
 */
package app.location.permission3;

public final class HideLocationEvent {

    public static final HideLocationEvent INSTANCE = new HideLocationEvent();

    private HideLocationEvent() {
    }
}
