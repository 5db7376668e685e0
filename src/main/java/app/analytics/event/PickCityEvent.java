/*
 * Analytics event with a fixed name, storing its argument under "choice".
 */
package app.analytics.event;

public class PickCityEvent extends BaseEvent {

    public PickCityEvent(String choice) {
        super("app_pick_city");
        builder.put("choice", choice);
    }
}
