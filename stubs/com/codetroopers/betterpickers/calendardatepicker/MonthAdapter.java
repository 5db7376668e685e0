/*
 * Only CalendarDay is here; getDateInMillis clears the Calendar before setting the date, which
 * gives local midnight of that day.
 */
package com.codetroopers.betterpickers.calendardatepicker;

import java.util.Calendar;

/**
 * Stand-in for betterpickers' MonthAdapter (com.code-troopers.betterpickers 3.1.0 is built on the
 * old support library): only its CalendarDay value, a year, a 0-based month and a day.
 */
public abstract class MonthAdapter {
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;

        /** Today. */
        public CalendarDay() {
            this(Calendar.getInstance());
        }

        public CalendarDay(long timeInMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            setDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarDay(Calendar calendar) {
            setDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public long getDateInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTimeInMillis();
        }
    }
}
