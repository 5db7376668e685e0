/*
 * Supplies a Platform by passing the Context from its provider to AppModule.createPlatform. That
 * method builds a new PlatformImpl on each get(), and checkNotNull rejects a null result.
 */
package app.di4;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.Platform;

public final class PlatformFactory implements dagger.internal.Factory {

    private final AppModule module;
    /**
     * A raw provider whose value is cast to Context in get().
     */
    private final javax.inject.Provider contextProvider;

    public PlatformFactory(AppModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PlatformFactory create(AppModule module, javax.inject.Provider contextProvider) {
        return new PlatformFactory(module, contextProvider);
    }

    public static Platform providePlatform(AppModule module, Context context) {
        // Throws NullPointerException with this message if createPlatform returns null.
        return (Platform) dagger.internal.Preconditions.checkNotNull(
                module.createPlatform(
                        context
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Platform get() {
        return providePlatform(module, (Context) contextProvider.get());
    }
}
