/*
 * Package-private base that hands each NPS event's action name to BaseEvent.
 */
package app.analytics;

import analytics.BaseEvent;

abstract class NpsEvent extends BaseEvent  {
    NpsEvent(String action) {
        super(action);
    }
}
