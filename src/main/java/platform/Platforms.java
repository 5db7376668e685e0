package platform;

import app.random.AbstractRandom;
import app.random.ThreadLocalRandomImpl;

/**
 * The platform choice the app.random copy reads (kotlin.internal.PlatformImplementationsKt
 * .IMPLEMENTATIONS there, whose defaultPlatformRandom returns a kotlin.random.Random, not the copy's
 * AbstractRandom). The copy's only platform random is the thread-local fallback.
 */
public final class Platforms {
    public static final Platforms current = new Platforms();

    private Platforms() {}

    public AbstractRandom defaultRandom() {
        return new ThreadLocalRandomImpl();
    }
}
