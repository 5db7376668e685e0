package cloud.priravo.sdk.receivers;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of ProxiCloudCodeReceiver.
 */
public abstract class ProxiCloudCodeReceiverInjector {
    public static void injectSdk(ProxiCloudCodeReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
