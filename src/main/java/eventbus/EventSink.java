package eventbus;

/**
 * Receives the events that events.EventBus dispatches for the type it was registered under.
 */
public interface EventSink {
    void accept(Object event);
}
