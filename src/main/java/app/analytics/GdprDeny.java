package app.analytics;

import analytics.BaseEvent;

/**
 * Sent as gdpr_deny when the user declines the consent screen, with the days since the app was
 * first started.
 */
public class GdprDeny extends BaseEvent {
    public GdprDeny(int daysSinceStart) {
        super("gdpr_deny");
        builder.put("days_since_start", String.valueOf(daysSinceStart));
    }
}
