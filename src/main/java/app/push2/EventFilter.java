/*
 * Handler that also decides, from the event name and its data, whether it applies.
 */
package app.push2;

import java.util.Map;

public interface EventFilter extends EventHandler {
    boolean matches(String name, Map map);
}
