package cloud.priravo.sdk.location;

/**
 * Supplies the geohash of the device's current location, or null.
 */
public interface GeohashProvider {
    String getGeohash();
}
