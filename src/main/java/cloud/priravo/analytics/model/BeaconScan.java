package cloud.priravo.analytics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One beacon sighting kept in the analytics database (table BeaconScan) until it is uploaded.
 * databaseId is local only and is not sent.
 */
public class BeaconScan {
    public long databaseId;

    /** The trigger that caused the scan record (enter, exit, ...). */
    @Expose
    public int trigger;

    @Expose
    public String pid;

    @Expose
    @SerializedName("dt")
    public long createdAt;

    @Expose
    @SerializedName("location")
    public String geohash;

    @Expose
    public String mac;

    @Expose
    public Integer rssi;

    @Expose
    public Integer frequency;

    @Expose
    public String pairingId;

    public BeaconScan() {
    }

    public BeaconScan(String pid, int trigger, long createdAt, String geohash, String mac, Integer rssi, Integer frequency, String pairingId) {
        this.pid = pid;
        this.trigger = trigger;
        this.createdAt = createdAt;
        this.geohash = geohash;
        this.mac = mac;
        this.rssi = rssi;
        this.frequency = frequency;
        this.pairingId = pairingId;
    }
}
