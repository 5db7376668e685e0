/*
 * Builds a BleScanner straight from a Context with no module method in between; the Context
 * provider is its only dependency and is read once per get().
 */
package app.di4;

import android.content.Context;

import ble.BleScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Bluetooth adapter watcher. Caches nothing; SdkComponent decides what is kept.
 */
public final class BleScannerFactory implements Factory<BleScanner> {
    private final Provider<Context> contextProvider;

    public BleScannerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleScannerFactory create(Provider<Context> contextProvider) {
        return new BleScannerFactory(contextProvider);
    }

    @Override
    public BleScanner get() {
        // Every call constructs a fresh BleScanner over whatever Context the provider returns at
        // that moment.
        return Preconditions.checkNotNull(new BleScanner(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
