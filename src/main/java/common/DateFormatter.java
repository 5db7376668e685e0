package common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the app shows them ("dd.MM.yyyy", local time) and day counts between instants.
 */
public final class DateFormatter {
    private static final String PATTERN = "dd.MM.yyyy";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateFormatter() {
    }

    /** "31.12.2024"; null gives "". */
    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        // SimpleDateFormat is not thread-safe, so each call gets its own.
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    /**
     * Calendar days from the day of {@code earlier} to the day of {@code later} (local time):
     * yesterday evening to this morning is 1. Negative when the first instant is before the
     * second.
     */
    public static long daysBetween(long later, long earlier) {
        return Math.round((startOfDay(later) - startOfDay(earlier)) / (double) DAY_MILLIS);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
