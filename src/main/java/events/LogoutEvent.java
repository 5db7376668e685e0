/*
 * Event named logout; no parameters are added here.
 */
package events;

public class LogoutEvent extends NamedEvent {
    public LogoutEvent() {
        super("logout");
    }
}
