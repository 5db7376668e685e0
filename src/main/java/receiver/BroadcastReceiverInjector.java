package receiver;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of BroadcastReceiver.
 */
public abstract class BroadcastReceiverInjector {
    public static void injectSdk(BroadcastReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
