/*
 * Package-private base that passes each search event's name to BaseEvent.
 */
package search.events;

import analytics.BaseEvent;

abstract class SearchEvent extends BaseEvent {

    SearchEvent(String name) {
        super( name );
    }
}
