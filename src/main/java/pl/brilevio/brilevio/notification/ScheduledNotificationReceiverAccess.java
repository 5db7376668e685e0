/*
 * Sets a ScheduledNotificationReceiver's package-private scheduler field for callers outside its
 * package.
 */
package pl.brilevio.brilevio.notification;

import events.EventBus;

public abstract class ScheduledNotificationReceiverAccess {
    public static void setScheduler(ScheduledNotificationReceiver receiver, EventBus scheduler) {
        receiver.scheduler = scheduler;
    }
}
