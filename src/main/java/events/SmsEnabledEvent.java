package events;

/** A notification setting switched in Settings. */
public class SmsEnabledEvent extends NamedEvent {
    public SmsEnabledEvent() {
        super("sms_enabled");
    }
}
