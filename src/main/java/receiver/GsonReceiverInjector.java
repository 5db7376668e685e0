package receiver;

import cloud.priravo.sdk.ProxiSdk;

import com.google.gson.Gson;

/**
 * Static setters for the package-private fields of GsonReceiver.
 */
public abstract class GsonReceiverInjector {
    public static void setSdk(GsonReceiver receiver, ProxiSdk sdk) {
        receiver.sdk = sdk;
    }

    public static void setGson(GsonReceiver receiver, Gson gson) {
        receiver.gson = gson;
    }
}
