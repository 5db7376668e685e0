package cloud.priravo.sdk.location;

/**
 * Geohash provider that never supplies a geohash.
 */
public final class NullGeohashProvider implements GeohashProvider {
    @Override
    public String getGeohash() {
        return null;
    }
}
