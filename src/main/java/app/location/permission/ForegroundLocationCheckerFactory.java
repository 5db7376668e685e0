/*
 * Dagger factory for ForegroundLocationChecker. create() returns one shared factory, created
 * lazily inside InstanceHolder on first access, while get() and provide() build a new checker on
 * each call because the checker keeps no state.
 */
package app.location.permission;

import dagger.internal.Factory;

public final class ForegroundLocationCheckerFactory implements Factory {

    public static ForegroundLocationCheckerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ForegroundLocationChecker provide() {
        return new ForegroundLocationChecker();
    }

    @Override
    public ForegroundLocationChecker get() {
        return provide();
    }

    private static abstract class InstanceHolder {
        private static final ForegroundLocationCheckerFactory INSTANCE = new ForegroundLocationCheckerFactory();

        static ForegroundLocationCheckerFactory getInstance() {
            return INSTANCE;
        }
    }
}
