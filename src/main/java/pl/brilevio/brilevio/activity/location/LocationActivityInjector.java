/*
 * Assigns LocationActivity's package-private eventTracker field directly, without the component.
 */
package pl.brilevio.brilevio.activity.location;

import events.EventBus;

public abstract class LocationActivityInjector {
	public static void injectEventTracker(LocationActivity target, EventBus eventTracker) {
		target.eventTracker = eventTracker;
	}
}
