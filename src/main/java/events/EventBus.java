package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import eventbus.EventSink;

/**
 * The app's analytics bus (built in app.di3.AnalyticsModule). Each sink is registered for a type;
 * post hands an event to every sink whose type the event is an instance of, in registration
 * order, so one event can reach Firebase, Facebook and CleverTap at once. An event no sink takes
 * is dropped.
 */
public class EventBus {
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public void register(Class<?> type, EventSink sink) {
        if (type == null || sink == null) {
            throw new IllegalArgumentException("type and sink must not be null");
        }
        registrations.add(new Registration(type, sink));
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (Registration registration : registrations) {
            if (registration.type.isInstance(event)) {
                registration.sink.accept(event);
            }
        }
    }

    /** Same as post; some callers name it so. */
    public void send(Object event) {
        post(event);
    }

    /** Same as post; some callers name it so. */
    public void track(Object event) {
        post(event);
    }

    /** Same as post; some callers name it so. */
    public void dispatch(Object event) {
        post(event);
    }

    private static final class Registration {
        final Class<?> type;
        final EventSink sink;

        Registration(Class<?> type, EventSink sink) {
            this.type = type;
            this.sink = sink;
        }
    }
}
