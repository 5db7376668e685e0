/*
 * Creates the PermissionChecker through AppModule.createPermissionChecker from a Context supplied
 * lazily by its provider. ScannerFactory takes a PermissionChecker provider, so this factory's
 * output has the type the scanner needs.
 */
package app.di4;

import android.content.Context;

import app.device.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The SDK permission checks. Caches nothing; SdkComponent decides what is kept.
 */
public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public PermissionCheckerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PermissionCheckerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PermissionCheckerFactory(module, contextProvider);
    }

    @Override
    public PermissionChecker get() {
        // Each get() makes the module build a checker anew; a null result throws with the message
        // below.
        return Preconditions.checkNotNull(module.createPermissionChecker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
