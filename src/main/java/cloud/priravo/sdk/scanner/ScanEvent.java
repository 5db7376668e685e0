/*
 * Holds one immutable enter or exit record. The constructor copies the identifiers, time and radio
 * values, and it turns the given Location into a geohash string once, so no Location object is
 * kept. The getters only return the stored values, except getTrigger, which maps the entry flag to
 * one of the two trigger codes.
 */
package cloud.priravo.sdk.scanner;

import android.location.Location;

import cloud.priravo.sdk.location.GeoHashLocation;
import cloud.priravo.sdk.model.BeaconId;

/**
 * One trigger event: a beacon (or geofence, Wi-Fi spot, reported event) entered or left at a time,
 * with the radio data and the place it happened.
 */
public class ScanEvent {
    /**
     * These are the codes getTrigger returns: an entry event gives 1 and an exit event gives 2.
     */
    public static final int TRIGGER_ENTER = 1;
    public static final int TRIGGER_EXIT = 2;

    private final BeaconId beaconId;
    private final long eventTime;
    private final boolean entry;
    private final String hardwareAdress;
    private final int rssi;
    private final int frequency;
    private final String geohash;
    private final String pairingId;

    public ScanEvent(BeaconId beaconId, long eventTime, boolean entry, String hardwareAdress, int rssi, int frequency, Location location, String pairingId) {
        this.beaconId = beaconId;
        this.eventTime = eventTime;
        this.entry = entry;
        this.hardwareAdress = hardwareAdress;
        this.rssi = rssi;
        this.frequency = frequency;
        // A missing location leaves geohash null, so getGeohash returns null for that event.
        if (location == null) {
            this.geohash = null;
        } else if (location instanceof GeoHashLocation) {
            this.geohash = ((GeoHashLocation) location).getGeohash();
        } else {
            this.geohash = new GeoHashLocation(location).getGeohash();
        }
        this.pairingId = pairingId;
    }

    public BeaconId getBeaconId() {
        return beaconId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public boolean isEntry() {
        return entry;
    }

    public int getTrigger() {
        return entry ? TRIGGER_ENTER : TRIGGER_EXIT;
    }

    public String getHardwareAdress() {
        return hardwareAdress;
    }

    public int getRssi() {
        return rssi;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getGeohash() {
        return geohash;
    }

    public String getPairingId() {
        return pairingId;
    }
}
