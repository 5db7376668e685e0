package app.di4;

import android.content.Context;

import app.device.PermissionChecker;
import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;

/**
 * Supplies the BluetoothPlatform from the module plus context, permission checker and SDK
 * settings.
 */
public final class BluetoothPlatformFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 contextProvider;
    private final p6.a_2 permissionCheckerProvider;
    private final p6.a_2 configProvider;

    public BluetoothPlatformFactory(AppModule module, p6.a_2 contextProvider, p6.a_2 permissionCheckerProvider, p6.a_2 configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.configProvider = configProvider;
    }

    public static BluetoothPlatformFactory create(AppModule module, p6.a_2 contextProvider, p6.a_2 permissionCheckerProvider, p6.a_2 configProvider) {
        return new BluetoothPlatformFactory(module, contextProvider, permissionCheckerProvider, configProvider);
    }

    public static BluetoothPlatform provideBluetoothPlatform(AppModule module, Context context, PermissionChecker permissionChecker, ProxiSdkSettings config) {
        // The result goes through N5.e_2.c with the non-@Nullable message. Every branch of
        // createBluetoothPlatform returns a new object.
        return (BluetoothPlatform) N5.e_2.c(module.createBluetoothPlatform(context, permissionChecker, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BluetoothPlatform get() {
        // Each provider's value is cast to the parameter type of createBluetoothPlatform; a
        // mismatched binding throws ClassCastException.
        return provideBluetoothPlatform(
                module,
                (Context) contextProvider.get(),
                (PermissionChecker) permissionCheckerProvider.get(),
                (ProxiSdkSettings) configProvider.get()
        );
    }
}
