/*
 * Base class for random number sources built on three primitives, with nextIntRange derived from
 * nextBits and nextInt2. Default is a serializable singleton that forwards every call to a
 * platform implementation chosen once when the class loads. It serializes to a holder that reads
 * back as Default itself.
 */
package app.random;

import platform.Platforms;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.RandomKt;

import java.io.Serializable;

public abstract class AbstractRandom {
    public static final SerializedRandom Default = new SerializedRandom(null);
    /**
     * Obtained once from Platforms.current during static initialization; getDefaultImpl returns
     * it.
     */
    private static final AbstractRandom defaultImpl = Platforms.current.defaultRandom();

    public static final AbstractRandom getDefaultImpl() {
        return defaultImpl;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public abstract int nextIntUntil(int until);

    public int nextIntRange(int from, int until) {
        int result;
        int rnd;
        // Throws IllegalArgumentException unless until is greater than from.
        RandomKt.checkRangeBounds(from, until);
        int size = until - from;
        // size is negative only when until - from overflows int, meaning the range holds more
        // values than a positive int can count. Integer.MIN_VALUE stands for exactly 2^31 values
        // and still takes the power-of-two branch.
        if (size > 0 || size == Integer.MIN_VALUE) {
            // a power-of-two range can take the upper bits directly
            if (((-size) & size) == size) {
                // For from = 10 and until = 18, size is 8 and fastLog2 gives 3, so three random
                // bits give 0 to 7 and the result is 10 to 17.
                result = nextBits(RandomKt.fastLog2(size));
            } else {
                do {
                    // rnd is a non-negative 31-bit value. The loop redraws when rnd falls in the
                    // last, incomplete block of size values, which shows as rnd - result + size -
                    // 1 overflowing to negative, and this keeps every residue equally likely.
                    rnd = nextInt2() >>> 1;
                    result = rnd % size;
                } while ((rnd - result) + (size - 1) < 0);
            }
        } else {
            do {
                // For ranges wider than 2^31, full ints are drawn until one lands inside the
                // range, which more than half of all ints do.
                result = nextInt2();
            } while (from > result || result >= until);
            return result;
        }
        return from + result;
    }

    public static final class SerializedRandom extends AbstractRandom implements Serializable {
        private SerializedRandom() {
        }

        public SerializedRandom(DefaultConstructorMarker x0) {
            this();
        }

        private final Object writeReplace() {
            // Serialization writes the holder instead of this object, and reading the holder back
            // resolves to Default.
            return SerializedHolder.Instance;
        }

        @Override // app.random.AbstractRandom
        public int nextBits(int bitCount) {
            return AbstractRandom.getDefaultImpl().nextBits(bitCount);
        }

        @Override // app.random.AbstractRandom
        public int nextInt2() {
            return AbstractRandom.getDefaultImpl().nextInt2();
        }

        @Override // app.random.AbstractRandom
        public int nextIntUntil(int until) {
            return AbstractRandom.getDefaultImpl().nextIntUntil(until);
        }

        @Override // app.random.AbstractRandom
        public int nextIntRange(int from, int until) {
            return AbstractRandom.getDefaultImpl().nextIntRange(from, until);
        }

        private static final class SerializedHolder implements Serializable {
            public static final SerializedHolder Instance = new SerializedHolder();

            private final Object readResolve() {
                return AbstractRandom.Default;
            }
        }
    }
}
