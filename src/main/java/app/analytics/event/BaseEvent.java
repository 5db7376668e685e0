/*
 * Common base for app analytics events; it passes the event name upward.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

public abstract class BaseEvent extends AnalyticsEvent {

    BaseEvent(String name) {
        super(name);
    }
}
