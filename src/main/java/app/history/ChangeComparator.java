/*
 * Static merge helpers that take a stored value and an incoming one, return the value to keep, and
 * set a caller-owned ChangeFlag when the result differs from the stored value. One flag can be
 * passed through many calls, so it ends true if any field changed. The primitive and String
 * versions treat a null incoming value as no update. The Date, Integer and Long object versions
 * treat it as clearing the field.
 */
package app.history;

import java.util.Date;

/**
 * Merge helpers that flag changed values
 */
public abstract class ChangeComparator {

    /**
     * Lets a static helper report a change to its caller. The helpers only ever set it to true,
     * never back to false.
     */
    public static class ChangeFlag {

        public ChangeFlag(boolean changed) {
            this.changed = changed;
        }

        public boolean changed;
    }

    /**
     * newValue is unboxed and compared numerically. A null keeps oldValue, so (5, null) returns 5
     * and leaves the flag untouched.
     */
    public static int mergeInt(int oldValue, Integer newValue, ChangeFlag flag) {
        if (newValue != null && oldValue != newValue) {
            flag.changed = true;
            return newValue;
        } else {
            return oldValue;
        }
    }

    public static long mergeLongValue(long oldValue, Long newValue, ChangeFlag flag) {
        if (newValue != null && oldValue != newValue) {
            flag.changed = true;
            return newValue;
        } else {
            return oldValue;
        }
    }

    public static String mergeString(String oldValue, String newValue, ChangeFlag flag) {
        if (newValue != null && (oldValue == null || !newValue.equals(oldValue))) {
            flag.changed = true;
            return newValue;
        } else {
            return oldValue;
        }
    }

    /**
     * The incoming value is in seconds and is compared with the stored millis divided by 1000. A
     * stored 1500999 ms matches 1500, so the old Date is kept with its extra 999 ms.
     */
    public static Date mergeDateValue(Date oldValue, Long newValue, ChangeFlag flag) {
        if (oldValue == null && newValue == null) {
            return null;
        } else if (newValue == null) {
            flag.changed = true;
            return null;
        } else if (oldValue != null && (oldValue.getTime() / 1000) == newValue) {
            return oldValue;
        } else {
            flag.changed = true;
            return new Date(newValue * 1000);
        }
    }

    public static Integer mergeInteger(Integer oldValue, Integer newValue, ChangeFlag flag) {
        if (oldValue == null && newValue == null) {
            return null;
        } else if (oldValue != null && oldValue.equals(newValue)) {
            return oldValue;
        } else {
            flag.changed = true;
            return newValue;
        }
    }

    public static Long mergeLongObject(Long oldValue, Long newValue, ChangeFlag flag) {
        if (oldValue == null && newValue == null) {
            return null;
        } else if (oldValue != null && oldValue.equals(newValue)) {
            return oldValue;
        } else {
            flag.changed = true;
            return newValue;
        }
    }

    /**
     * Returns true when only old is null or equals() fails. Both null gives false, and old
     * non-null with new null gives true.
     */
    public static boolean isDifferent(Object oldValue, Object newValue) {
        if (newValue == null && oldValue == null) {
            return false;
        } else {
            return (oldValue == null) || !oldValue.equals(newValue);
        }
    }
}
