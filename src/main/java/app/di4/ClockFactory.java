/*
 * Hands out the SDK Clock by calling AppModule.createClock on each get(); it takes no other
 * inputs, so the module is its only state.
 */
package app.di4;

import cloud.priravo.sdk.internal.interfaces.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The system clock. Caches nothing; SdkComponent decides what is kept.
 */
public final class ClockFactory implements Factory<Clock> {
    private final AppModule module;

    public ClockFactory(AppModule module) {
        this.module = module;
    }

    public static ClockFactory create(AppModule module) {
        return new ClockFactory(module);
    }

    @Override
    public Clock get() {
        // A null from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.createClock(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
