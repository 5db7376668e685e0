package events;

/** Push notifications switched on or off in Settings. */
public abstract class PushEvent extends NamedEvent {
    PushEvent(String name) {
        super(name);
    }
}
