/*
 * Supplies a BluetoothPlatform by resolving a Context, a PermissionChecker and the
 * ProxiSdkSettings from providers and passing them to AppModule.createBluetoothPlatform. Nothing
 * is cached here, so the choice between the real and the no-op platform is made again on every
 * get().
 */
package app.di4;

import android.content.Context;

import app.device.PermissionChecker;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;

public final class BluetoothPlatformFactory implements dagger.internal.Factory {

    private final AppModule module;
    /**
     * These are raw providers, so get() casts each value; a provider of the wrong type fails with
     * ClassCastException.
     */
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider permissionCheckerProvider;
    private final javax.inject.Provider configProvider;

    public BluetoothPlatformFactory(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.configProvider = configProvider;
    }

    public static BluetoothPlatformFactory create(AppModule module, javax.inject.Provider contextProvider, javax.inject.Provider permissionCheckerProvider, javax.inject.Provider configProvider) {
        return new BluetoothPlatformFactory(module, contextProvider, permissionCheckerProvider, configProvider);
    }

    public static BluetoothPlatform provideBluetoothPlatform(AppModule module, Context context, PermissionChecker permissionChecker, ProxiSdkSettings config) {
        // The result goes through dagger.internal.Preconditions.c with the non-@Nullable message. Every branch of
        // createBluetoothPlatform returns a new object.
        return (BluetoothPlatform) dagger.internal.Preconditions.checkNotNull(module.createBluetoothPlatform(context, permissionChecker, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BluetoothPlatform get() {
        // The context, the permission checker and then the settings are resolved in argument order
        // on each call.
        return provideBluetoothPlatform(
                module,
                (Context) contextProvider.get(),
                (PermissionChecker) permissionCheckerProvider.get(),
                (ProxiSdkSettings) configProvider.get()
        );
    }
}
