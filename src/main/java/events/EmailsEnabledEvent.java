package events;

/** A notification setting switched in Settings. */
public class EmailsEnabledEvent extends NamedEvent {
    public EmailsEnabledEvent() {
        super("emails_enabled");
    }
}
