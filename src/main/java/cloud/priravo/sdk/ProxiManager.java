package cloud.priravo.sdk;

import cloud.priravo.ProxiPlatform;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.resolver.Resolver;

/**
 * The running SDK: the ProxiSdk built with its backend connection. Its other collaborators are
 * injected from the SDK component when it is created.
 */
public class ProxiManager extends ProxiSdk {
    public ProxiManager(Transport transport, HandlerManager handlerManager, Clock clock, BluetoothPlatform bluetoothPlatform, Resolver resolver) {
        this.transport = transport;
        this.handlerManager = handlerManager;
        this.clock = clock;
        this.bluetoothPlatform = bluetoothPlatform;
        this.resolver = resolver;
        transport.setApiKey(resolver.getApiKey());
        ProxiPlatform.getSdk().inject(this);
    }
}
