/*
 * Analytics event nps_rate_app that stores the given rate under the key rating.
 */
package app.analytics;

public class NpsRateAppEvent extends NpsEvent {
    public NpsRateAppEvent(long rate) {
        super("nps_rate_app");
        builder.putLong("rating", rate);
    }
}
