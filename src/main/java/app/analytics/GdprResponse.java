package app.analytics;

import analytics.BaseEvent;

/**
 * Sent as gdpr_accept when the user accepts the consent screen, with the days since the app was
 * first started.
 */
public class GdprResponse extends BaseEvent {
    public GdprResponse(int daysSinceStart) {
        super("gdpr_accept");
        builder.put("days_since_start", String.valueOf(daysSinceStart));
    }
}
