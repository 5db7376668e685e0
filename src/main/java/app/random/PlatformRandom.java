/*
 * Adapts a java.util.Random supplied by subclasses to the AbstractRandom primitives, fetching it
 * through getRandom on every call.
 */
package app.random;

import kotlin.random.RandomKt;

import java.util.Random;

public abstract class PlatformRandom extends AbstractRandom {
    public abstract Random getRandom();

    @Override // app.random.AbstractRandom
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of a random int, for example the top 3 bits for a value from
        // 0 to 7.
        return RandomKt.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override // app.random.AbstractRandom
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // app.random.AbstractRandom
    public int nextIntUntil(int until) {
        // Random.nextInt(bound) throws IllegalArgumentException when until is 0 or less.
        return getRandom().nextInt(until);
    }
}
