package cloud.priravo.job.v14;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Sets the package-private sdk field of OnBootCompletedReceiver.
 */
public abstract class OnBootCompletedReceiverInjector {
    public static void injectSdk(OnBootCompletedReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }
}
