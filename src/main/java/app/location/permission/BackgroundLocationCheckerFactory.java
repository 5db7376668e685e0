/*
 * Dagger factory for BackgroundLocationChecker. create() returns one shared factory, held lazily
 * in InstanceHolder until its first use, while get() and provide() build a new checker on every
 * call because the checker keeps no state.
 */
package app.location.permission;

import dagger.internal.Factory;

public final class BackgroundLocationCheckerFactory implements Factory {

    public static BackgroundLocationCheckerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static BackgroundLocationChecker provide() {
        return new BackgroundLocationChecker();
    }

    @Override
    public BackgroundLocationChecker get() {
        return provide();
    }

    private static abstract class InstanceHolder {
        private static final BackgroundLocationCheckerFactory INSTANCE = new BackgroundLocationCheckerFactory();

        static BackgroundLocationCheckerFactory getInstance() {
            return INSTANCE;
        }
    }
}
