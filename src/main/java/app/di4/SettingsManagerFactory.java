/*
 * Supplies a SettingsManager to the dependency graph on every get(), by calling
 * AppModule.createSettingsManager with the objects obtained from its transport and file-manager
 * providers.
 */
package app.di4;

import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The SDK settings. Caches nothing; SdkComponent decides what is kept.
 */
public final class SettingsManagerFactory implements Factory<SettingsManager> {
    private final AppModule module;
    private final Provider<Transport> transportProvider;
    private final Provider<FileManager> fileManagerProvider;

    public SettingsManagerFactory(AppModule module, Provider<Transport> transportProvider, Provider<FileManager> fileManagerProvider) {
        this.module = module;
        this.transportProvider = transportProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static SettingsManagerFactory create(AppModule module, Provider<Transport> transportProvider, Provider<FileManager> fileManagerProvider) {
        return new SettingsManagerFactory(module, transportProvider, fileManagerProvider);
    }

    @Override
    public SettingsManager get() {
        // Java evaluates the arguments left to right, so the transport is obtained before the file
        // manager. A null result from the module makes checkNotNull throw a NullPointerException
        // with this message instead of returning null.
        return Preconditions.checkNotNull(module.createSettingsManager(transportProvider.get(), fileManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
