/*
 * Small helpers for int arrays: a linear membership test and a copy into boxed Integer objects.
 */
package app.util2;

public final class IntArrays {
    private IntArrays() {
    }

    /** False for a null array. */
    public static boolean contains(int[] values, int value) {
        if (values == null) {
            return false;
        }
        // Stops at the first match; an empty array gives false.
        for (int each : values) {
            if (each == value) {
                return true;
            }
        }
        return false;
    }

    /** Boxes each value; null gives null. */
    public static Integer[] toObjectArray(int[] values) {
        if (values == null) {
            return null;
        }
        // A new array of the same length, so {3, 7} becomes Integer {3, 7}.
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }
}
