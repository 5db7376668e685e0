/*
 * Reports the device's mobile services by calling the static MobileServices.detect with a Context,
 * bypassing AppModule, which is why no module field is kept.
 */
package app.di4;

import android.content.Context;

import app.platform.MobileServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Which mobile services the device has. Caches nothing; SdkComponent decides what is kept.
 */
public final class MobileServicesFactory implements Factory<MobileServices> {
    private final Provider<Context> contextProvider;

    public MobileServicesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MobileServicesFactory create(Provider<Context> contextProvider) {
        return new MobileServicesFactory(contextProvider);
    }

    @Override
    public MobileServices get() {
        // Detection runs again on every get(), against whatever Context the provider returns at
        // that time.
        return Preconditions.checkNotNull(MobileServices.detect(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
