package adinfo;

import deviceinfo.GeoPoint;

/**
 * What the ad server is told about this device and install. Values may be null when unknown
 * (for example the advertising id while the user has not consented).
 */
public interface DeviceInfoSource {

    String getManufacturer();

    /** The advertising id, or null when it may not be sent. */
    String getPreferenceId();

    GeoPoint getLocation();

    String getOsVersion();

    String getSdkVersion();

    String getPublisherId();

    String getInstallId();
}
