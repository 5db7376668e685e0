/*
 * Routes an incoming event to a list of filters, asking each in list order whether it matches the
 * name and map; an event that no filter matches is dropped silently.
 */
package app.push2;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CompositeEventHandler implements EventHandler {
    private final List handlers;

    public CompositeEventHandler(EventFilter... filters) {
        this(Arrays.asList(filters));
    }

    /**
     * Each element must be an EventFilter, because handle casts the elements while looping.
     */
    public CompositeEventHandler(List handlers) {
        this.handlers = handlers;
    }

    @Override
    public void handle(Context context, String name, Map map) {
        // Only the first matching filter handles the event.
        for (EventFilter handler : (List<EventFilter>) this.handlers) {
            if (handler.matches(name, map)) {
                handler.handle(context, name, map);
                return;
            }
        }
    }
}
