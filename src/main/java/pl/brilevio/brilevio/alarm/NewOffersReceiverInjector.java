/*
 * Writes the given event bus into the receiver's package-visible notifier field.
 */
package pl.brilevio.brilevio.alarm;

import events.EventBus;

public abstract class NewOffersReceiverInjector {
    public static void setNotifier(NewOffersBroadcastReceiver instance, EventBus eventBus) {
        instance.notifier = eventBus;
    }

}
