package cloud.priravo.analytics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One action shown to the user for a beacon, kept in the analytics database (table BeaconAction)
 * until it is uploaded. databaseId is local only and is not sent.
 */
public class BeaconAction {
    public long databaseId;

    @Expose
    @SerializedName("eid")
    public String actionId;

    @Expose
    @SerializedName("dt")
    public long timeOfPresentation;

    @Expose
    public int trigger;

    @Expose
    public String pid;

    @Expose
    @SerializedName("location")
    public String geohash;

    @Expose
    @SerializedName("uuid")
    public String actionInstanceUuid;

    public BeaconAction() {
    }

    public BeaconAction(String actionId, long timeOfPresentation, int trigger, String pid, String geohash, String actionInstanceUuid) {
        this.actionId = actionId;
        this.timeOfPresentation = timeOfPresentation;
        this.trigger = trigger;
        this.pid = pid;
        this.geohash = geohash;
        this.actionInstanceUuid = actionInstanceUuid;
    }
}
