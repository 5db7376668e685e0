package events;

/** A notification setting switched in Settings. */
public class EmailsDisabledEvent extends NamedEvent {
    public EmailsDisabledEvent() {
        super("emails_disabled");
    }
}
