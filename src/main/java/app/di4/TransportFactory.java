/*
 * Supplies the Transport by asking AppModule.createTransport, handing it one object from each of
 * four providers: the Retrofit API service, a clock, a file manager and the SDK settings. The
 * module, not this factory, chooses which transport to build from those inputs.
 */
package app.di4;

import cloud.priravo.ProxiSdkSettings;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The backend transport, or a no-op one when the SDK is disabled or has no INTERNET permission. Caches nothing; SdkComponent decides what is kept.
 */
public final class TransportFactory implements Factory<Transport> {
    private final AppModule module;
    private final Provider<RetrofitApiServiceImpl> apiServiceProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<ProxiSdkSettings> configProvider;

    public TransportFactory(AppModule module, Provider<RetrofitApiServiceImpl> apiServiceProvider, Provider<Clock> clockProvider, Provider<FileManager> fileManagerProvider, Provider<ProxiSdkSettings> configProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.clockProvider = clockProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.configProvider = configProvider;
    }

    public static TransportFactory create(AppModule module, Provider<RetrofitApiServiceImpl> apiServiceProvider, Provider<Clock> clockProvider, Provider<FileManager> fileManagerProvider, Provider<ProxiSdkSettings> configProvider) {
        return new TransportFactory(module, apiServiceProvider, clockProvider, fileManagerProvider, configProvider);
    }

    @Override
    public Transport get() {
        // The providers are called in argument order on each get(), so the API service is obtained
        // even when the module ends up returning a no-op transport. A null from the module fails
        // checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(module.createTransport(apiServiceProvider.get(), clockProvider.get(), fileManagerProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
