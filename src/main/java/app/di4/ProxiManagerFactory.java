/*
 * Supplies a ProxiManager by resolving a Transport, HandlerManager, Clock, BluetoothPlatform and
 * Resolver from raw providers and handing them to AppModule.createProxiManager. get() calls every
 * provider on each invocation and keeps nothing, so each call yields a new ProxiManager. The
 * static provideProxiManager accepts already-resolved values and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import cloud.priravo.sdk.ProxiManager;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.resolver.Resolver;

public final class ProxiManagerFactory implements dagger.internal.Factory {

    private final AppModule module;
    private final javax.inject.Provider transportProvider;
    private final javax.inject.Provider handlerManagerProvider;
    private final javax.inject.Provider clockProvider;
    /**
     * Its value is cast to BluetoothPlatform in get().
     */
    private final javax.inject.Provider bluetoothProvider;
    /**
     * Supplies the Resolver; one built by AppModule.createResolver already carries the API key.
     */
    private final javax.inject.Provider resolverProvider;

    /**
     * Here the handler manager comes before the clock, matching createProxiManager and unlike
     * AnalyticsFactory. Because the providers are raw, a swapped pair compiles and only fails with
     * ClassCastException when get() runs.
     */
    public ProxiManagerFactory(AppModule module, javax.inject.Provider transportProvider, javax.inject.Provider handlerManagerProvider, javax.inject.Provider clockProvider, javax.inject.Provider bluetoothProvider, javax.inject.Provider resolverProvider) {
        this.module = module;
        this.transportProvider = transportProvider;
        this.handlerManagerProvider = handlerManagerProvider;
        this.clockProvider = clockProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ProxiManagerFactory create(AppModule module, javax.inject.Provider transportProvider, javax.inject.Provider handlerManagerProvider, javax.inject.Provider clockProvider, javax.inject.Provider bluetoothProvider, javax.inject.Provider resolverProvider) {
        return new ProxiManagerFactory(module, transportProvider, handlerManagerProvider, clockProvider, bluetoothProvider, resolverProvider);
    }

    /**
     * Passes the arguments in createProxiManager's order and rejects a null result through
     * checkNotNull.
     */
    public static ProxiManager provideProxiManager(AppModule module, Transport transport, HandlerManager handlerManager, Clock clock, BluetoothPlatform bluetoothPlatform, Resolver resolver) {
        return (ProxiManager) dagger.internal.Preconditions.checkNotNull(
                module.createProxiManager(
                        transport,
                        handlerManager,
                        clock,
                        bluetoothPlatform,
                        resolver
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProxiManager get() {
        // Providers are called left to right on every call, so a provider that throws stops the
        // build before the module runs.
        return provideProxiManager(
                module,
                (Transport) transportProvider.get(),
                (HandlerManager) handlerManagerProvider.get(),
                (Clock) clockProvider.get(),
                (BluetoothPlatform) bluetoothProvider.get(),
                (Resolver) resolverProvider.get()
        );
    }
}
