/*
 * Supplies a HandlerManager from AppModule.createHandlerManager, which needs no dependencies and
 * returns a new HandlerManagerImpl on every get(). A null result would throw NullPointerException
 * in checkNotNull.
 */
package app.di4;

import cloud.priravo.sdk.internal.interfaces.HandlerManager;

public final class HandlerManagerFactory implements dagger.internal.Factory {

    private final AppModule module;

    public HandlerManagerFactory(AppModule module) {
        this.module = module;
    }

    public static HandlerManagerFactory create(AppModule module) {
        return new HandlerManagerFactory(module);
    }

    public static HandlerManager provideHandlerManager(AppModule module) {
        return (HandlerManager) dagger.internal.Preconditions.checkNotNull(module.createHandlerManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HandlerManager get() {
        return provideHandlerManager(module);
    }
}
