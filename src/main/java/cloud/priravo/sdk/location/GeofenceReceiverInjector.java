package cloud.priravo.sdk.location;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Gives a GeofenceReceiver the SDK it asks for the geofence manager.
 */
public abstract class GeofenceReceiverInjector {
    public static void injectSdk(GeofenceReceiver receiver, ProxiSdk sdk) {
        receiver.componentProvider = sdk;
    }
}
