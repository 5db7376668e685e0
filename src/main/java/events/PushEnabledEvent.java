/*
 * Event named push_enabled; a PushEvent with no parameters added here.
 */
package events;

public class PushEnabledEvent extends PushEvent {
    public PushEnabledEvent() {
        super("push_enabled");
    }
}
