package events;

/** A notification setting switched in Settings. */
public class SmsDisabledEvent extends NamedEvent {
    public SmsDisabledEvent() {
        super("sms_disabled");
    }
}
