/*
 * Assembles the beacon Scanner from seven dependencies: settings, clock, file access, handler
 * scheduling, the Bluetooth platform, permission checks and the SDK settings object. The factory
 * stores a provider for each. On get() it resolves all seven and hands them to
 * AppModule.createScanner, which is where a working scanner or a no-op one is chosen. ClockFactory
 * and PermissionCheckerFactory produce the Clock and PermissionChecker types this factory takes as
 * inputs.
 */
package app.di4;

import app.device.PermissionChecker;

import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.scanner.Scanner;
import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The beacon scanner, or a no-op one when disabled or without permissions. Caches nothing; SdkComponent decides what is kept.
 */
public final class ScannerFactory implements Factory<Scanner> {
    private final AppModule module;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<HandlerManager> handlerManagerProvider;
    private final Provider<BluetoothPlatform> bluetoothPlatformProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    /**
     * The ProxiSdkSettings provider is stored as configProvider and supplies the last argument to
     * createScanner.
     */
    private final Provider<ProxiSdkSettings> configProvider;

    /**
     * Parameters arrive in the same order that get() later reads them to call createScanner, so
     * keeping the constructor, create() and get() aligned makes the wiring easy to check.
     */
    public ScannerFactory(AppModule module, Provider<SettingsManager> settingsManagerProvider, Provider<Clock> clockProvider, Provider<FileManager> fileManagerProvider, Provider<HandlerManager> handlerManagerProvider, Provider<BluetoothPlatform> bluetoothPlatformProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ProxiSdkSettings> configProvider) {
        this.module = module;
        this.settingsManagerProvider = settingsManagerProvider;
        this.clockProvider = clockProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.handlerManagerProvider = handlerManagerProvider;
        this.bluetoothPlatformProvider = bluetoothPlatformProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.configProvider = configProvider;
    }

    public static ScannerFactory create(AppModule module, Provider<SettingsManager> settingsManagerProvider, Provider<Clock> clockProvider, Provider<FileManager> fileManagerProvider, Provider<HandlerManager> handlerManagerProvider, Provider<BluetoothPlatform> bluetoothPlatformProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ProxiSdkSettings> configProvider) {
        return new ScannerFactory(module, settingsManagerProvider, clockProvider, fileManagerProvider, handlerManagerProvider, bluetoothPlatformProvider, permissionCheckerProvider, configProvider);
    }

    @Override
    public Scanner get() {
        // All seven providers are invoked, in field order, before createScanner runs, so
        // permissions and configuration are read at build time rather than later. A scanner
        // returned as null throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createScanner(settingsManagerProvider.get(), clockProvider.get(), fileManagerProvider.get(), handlerManagerProvider.get(), bluetoothPlatformProvider.get(), permissionCheckerProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
