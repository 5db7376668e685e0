/*
 * Exposes an event's name together with its parameters as a plain map.
 */
package analytics;

import java.util.Map;

public interface MapEventParams {
    Map getParams();

    String getName();
}
