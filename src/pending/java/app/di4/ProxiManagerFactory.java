package app.di4;

import cloud.priravo.sdk.ProxiManager;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.resolver.Resolver;

/**
 * Supplies ProxiManager from transport, handler manager, clock, Bluetooth platform and resolver.
 */
public final class ProxiManagerFactory implements N5.c_2 {

    private final AppModule module;
    private final p6.a_2 transportProvider;
    private final p6.a_2 handlerManagerProvider;
    private final p6.a_2 clockProvider;
    private final p6.a_2 bluetoothProvider;
    private final p6.a_2 resolverProvider;

    /**
     * The order is transport, handler manager, clock, Bluetooth, resolver. It must match
     * createProxiManager and the casts in get().
     */
    public ProxiManagerFactory(AppModule module, p6.a_2 transportProvider, p6.a_2 handlerManagerProvider, p6.a_2 clockProvider, p6.a_2 bluetoothProvider, p6.a_2 resolverProvider) {
        this.module = module;
        this.transportProvider = transportProvider;
        this.handlerManagerProvider = handlerManagerProvider;
        this.clockProvider = clockProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ProxiManagerFactory create(AppModule module, p6.a_2 transportProvider, p6.a_2 handlerManagerProvider, p6.a_2 clockProvider, p6.a_2 bluetoothProvider, p6.a_2 resolverProvider) {
        return new ProxiManagerFactory(module, transportProvider, handlerManagerProvider, clockProvider, bluetoothProvider, resolverProvider);
    }

    public static ProxiManager provideProxiManager(AppModule module, Transport transport, HandlerManager handlerManager, Clock clock, BluetoothPlatform bluetoothPlatform, Resolver resolver) {
        // The transport and Bluetooth platform may be no-op variants when the SDK is disabled or
        // permissions are missing. ProxiManager receives them as given.
        return (ProxiManager) N5.e_2.c(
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
        // The resolver carries the module's API key, set by createResolver.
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
