/*
 * Assigns the given EventBus directly into the fragment's injected field.
 */
package pl.brilevio.brilevio.activity.search.filters;

import events.EventBus;

public abstract class SearchFiltersFragmentInjector {

  public static void injectEventBus(SearchFiltersFragment fragment, EventBus eventBus) {
    fragment.eventBus = eventBus;
  }

}
