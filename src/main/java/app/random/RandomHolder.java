package app.random;

import java.util.Random;

/**
 * Per-thread java.util.Random of ThreadLocalRandomImpl, made on first use in each thread (as
 * kotlin.random.FallbackThreadLocalRandom's implStorage, an anonymous class there).
 */
final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
