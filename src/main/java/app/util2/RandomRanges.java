/*
 * Draws pseudo-random ints from a non-negative range, using one Random shared by all callers.
 */
package app.util2;

import java.util.Random;

public abstract class RandomRanges {
    private static final Random random = new Random();

    // The end value is exclusive unless both values are equal.
    public static int randomInRange(int from, int to) {
        Validation.checkArgument(to >= from, "Start value must be smaller or equal to end value.");
        Validation.checkArgument(from >= 0, "Both range values must be non-negative.");
        if (from == to) {
            return from;
        }
        // to - from is positive here, so nextInt is valid. For example, from 3 and to 7 call
        // nextInt(4), which gives a result from 3 to 6.
        return from + random.nextInt(to - from);
    }
}
