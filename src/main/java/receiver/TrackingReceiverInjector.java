package receiver;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of TrackingReceiver.
 */
public abstract class TrackingReceiverInjector {
    public static void injectSdk(TrackingReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
