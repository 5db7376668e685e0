/*
 * Broadcast receiver for notification taps. It initializes the platform, has the SDK fill its
 * notificationManager field, then hands the intent over.
 */
package cloud.priravo.sdk.notification;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import notifications.NotificationManager;

/**
 * Receives the taps on the SDK's notifications.
 */
public class ActionReceiver extends ProxiCloudBroadcastReceiver {
    NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiPlatform.initialize(context);
        // The field stays null until inject runs, so handleAction can only come after it.
        ProxiPlatform.getSdk().inject(this);
        notificationManager.handleAction(intent);
    }
}
