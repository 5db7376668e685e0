package receiver;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of DataReceiver.
 */
public abstract class DataReceiverInjector {
    public static void injectSdk(DataReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
