package receiver;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of HeartbeatReceiver.
 */
public abstract class HeartbeatReceiverInjector {
    public static void injectSdk(HeartbeatReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
