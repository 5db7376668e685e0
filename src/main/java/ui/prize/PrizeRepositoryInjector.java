/*
 * Static setter that stores the given event bus in the fragment's prizeRepository field.
 */
package ui.prize;

import events.EventBus;

public abstract class PrizeRepositoryInjector {
    public static void injectRepository(PrizeDetailsFragment instance, EventBus eventBus) {
        instance.prizeRepository = eventBus;
    }
}
