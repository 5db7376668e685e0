/*
 * Assigns the EventBus that GcmRichImageIntentService's handlers later receive.
 */
package pl.brilevio.gcm;

import events.EventBus;

public abstract class GcmRichImageIntentServiceInjector {
    public static void injectEventBus(GcmRichImageIntentService target, EventBus eventBus) {
        target.cleverTapApi = eventBus;
    }
}
