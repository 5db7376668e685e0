package receiver;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of SyncReceiver.
 */
public abstract class SyncReceiverInjector {
    public static void injectSdk(SyncReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
