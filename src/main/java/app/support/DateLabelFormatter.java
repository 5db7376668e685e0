/*
 * Turns a date into a localized "N days ago" or "today" label from string resources; a null date
 * gives an empty string.
 */
package app.support;

import common.DateFormatter;

import android.content.Context;

import java.util.Date;

import pl.brilevio.brilevio.R;

public class DateLabelFormatter {

    public String formatDate(Context context, Date date) {
        StringBuilder builder = new StringBuilder();
        if (date != null) {
            long nowMillis = System.currentTimeMillis();
            // The day count from daysBetween is narrowed to int; any value of zero or below is
            // shown as today.
            int daysAgo = (int) DateFormatter.daysBetween(nowMillis, date.getTime());
            builder.append(formatDaysAgo(context, daysAgo));
        }
        return builder.toString();
    }

    public String formatDaysAgo(Context context, int days) {
        if (days > 0) {
            // For example, 3 is passed as the format argument of days_ago.
            return context.getString(R.string.days_ago, days);
        }
        return context.getString(R.string.today);
    }
}
