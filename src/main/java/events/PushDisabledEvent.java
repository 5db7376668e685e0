/*
 * Event named push_disabled; a PushEvent with no parameters added here.
 */
package events;

public class PushDisabledEvent extends PushEvent {
    public PushDisabledEvent() {
        super("push_disabled");
    }
}
