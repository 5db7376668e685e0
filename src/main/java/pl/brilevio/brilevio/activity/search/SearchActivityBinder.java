/*
 * Assigns an event bus to a suggestions activity's field from outside that class.
 */
package pl.brilevio.brilevio.activity.search;

import events.EventBus;

public abstract class SearchActivityBinder {

    public static void injectEventBus(SearchSuggestionsActivity activity, EventBus eventBus){
        activity.eventBus = eventBus;
    }
}
