package event;

import events.NamedEvent;

/** Analytics event: the user submitted the e-mail registration form. */
public class RegistrationEvent extends NamedEvent {
    public RegistrationEvent() {
        super("registration");
    }
}
