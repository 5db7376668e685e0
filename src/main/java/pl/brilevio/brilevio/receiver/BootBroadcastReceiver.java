/*
 * Re-arms the next scheduled notification each time this receiver fires, but only when
 * loadAllCities yields a non-empty list.
 */
package pl.brilevio.brilevio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.folder.data.FolderRepository;

import util.ListUtils;

import pl.brilevio.brilevio.notification.ScheduledNotificationReceiver;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        rescheduleNotifications(context);
    }

    private void rescheduleNotifications(Context context) {
        // When the city list is empty, onReceive does nothing and no notification is scheduled.
        if (ListUtils.isNotEmpty(FolderRepository.getInstance().loadAllCities())) {
            ScheduledNotificationReceiver.scheduleNext(context);
        }
    }
}
