package cloud.priravo.sdk.location;

import cloud.priravo.sdk.ProxiSdk;

/**
 * Gives an HmsGeofenceReceiver the SDK it asks for the geofence manager.
 */
public abstract class HmsGeofenceReceiverInjector {
    public static void injectSdk(HmsGeofenceReceiver receiver, ProxiSdk sdk) {
        receiver.componentProvider = sdk;
    }
}
