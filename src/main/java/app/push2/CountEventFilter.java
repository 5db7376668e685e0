/*
 * Handler that also decides, from an event name and a count, whether it applies.
 */
package app.push2;

public interface CountEventFilter extends EventHandler {
    boolean matchesCount(String name, int count);
}
