/*
 * Tells whether the current local hour falls inside the notification window stored in
 * SettingsStorage.
 */
package app.notify;

import android.content.Context;

import java.util.Calendar;

import pl.brilevio.brilevio.storage.SettingsStorage;

public class QuietHoursChecker {

    private SettingsStorage settings;

    public QuietHoursChecker(SettingsStorage settings) {
        this.settings = settings;
    }

    private boolean isWithinHours(long startHour, long endHour) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(System.currentTimeMillis());
        long currentHour = date.get(Calendar.HOUR_OF_DAY);

        // Both ends are inclusive hours from 0 to 23, so a window of 8 to 20 allows 8:00 through
        // 20:59. A window that wraps past midnight, such as 22 to 6, matches no hour.
        return startHour <= currentHour && currentHour <= endHour;
    }

    public boolean isWithinNotificationHours(Context context) {
        return isWithinHours(
                settings.getFirstNotificationHour(context),
                settings.getLastNotificationHour(context));
    }
}
