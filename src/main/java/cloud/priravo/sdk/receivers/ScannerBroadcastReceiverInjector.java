package cloud.priravo.sdk.receivers;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of ScannerBroadcastReceiver.
 */
public abstract class ScannerBroadcastReceiverInjector {
    public static void injectSdk(ScannerBroadcastReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
