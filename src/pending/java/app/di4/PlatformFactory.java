package app.di4;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.Platform;

/**
 * Supplies the Platform built from the context provider.
 */
public final class PlatformFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;

    public PlatformFactory(AppModule module, p6.a_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PlatformFactory create(AppModule module, p6.a_2 contextProvider) {
        return new PlatformFactory(module, contextProvider);
    }

    public static Platform providePlatform(AppModule module, Context context) {
        // createPlatform always returns a new PlatformImpl, never null.
        return (Platform) N5.e_2.c(
                module.createPlatform(
                        context
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Platform get() {
        // The provided value is cast to Context before the call.
        return providePlatform(module, (Context) contextProvider.get());
    }
}
