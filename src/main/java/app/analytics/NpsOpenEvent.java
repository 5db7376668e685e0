/*
 * Analytics event with action nps_open and no extra parameters.
 */
package app.analytics;

public class NpsOpenEvent extends NpsEvent {
    public NpsOpenEvent() {
        super("nps_open");
    }
}
