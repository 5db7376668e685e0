package cloud.priravo.sdk.resolver;

/**
 * Registered by the host application to receive resolved beacon events.
 */
public interface BeaconEventListener {
    void onBeaconEvent(BeaconEvent event);
}
