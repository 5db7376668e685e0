package pl.brilevio.brilevio.activity.feedback.nps;

import events.EventBus;

import pl.brilevio.brilevio.storage.NpsStorage;

/**
 * Sets NpsActivity's package-private fields, so it must stay in the same package.
 */
public abstract class NpsActivityInjector {
    public static void injectEventBus(NpsActivity activity, EventBus tracker) {
        activity.tracker = tracker;
    }

    public static void injectStorage(NpsActivity activity, NpsStorage storage) {
        activity.storage = storage;
    }
}
