/*
 * Static setter that hands an ActionReceiver its NotificationManager; it must share the receiver's
 * package to reach the field.
 */
package cloud.priravo.sdk.notification;

import notifications.NotificationManager;

/**
 * Sets the package-private field of ActionReceiver.
 */
public abstract class ActionReceiverInjector {
    public static void injectNotificationManager(ActionReceiver receiver, NotificationManager notificationManager) {
        receiver.notificationManager = notificationManager;
    }
}
