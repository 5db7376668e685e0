/*
 * Holds a latitude and longitude as strings, stored exactly as given with no parsing or range
 * check; toString prints both, so "52.2" and "21.0" give GeoPoint(latitude=52.2, longitude=21.0).
 */
package deviceinfo;

/**
 * A latitude/longitude pair as the strings they are sent as.
 */
public final class GeoPoint {
    private final String latitude;
    private final String longitude;

    public GeoPoint(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "GeoPoint(latitude=" + latitude + ", longitude=" + longitude + ')';
    }
}
