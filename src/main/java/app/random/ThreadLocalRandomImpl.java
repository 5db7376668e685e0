/*
 * Supplies PlatformRandom with the Random held by a RandomHolder, read through get on each call; a
 * null value throws NullPointerException.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomImpl extends PlatformRandom {
    private final RandomHolder threadLocal = new RandomHolder();

    @Override // app.random.PlatformRandom
    public Random getRandom() {
        Object obj = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
