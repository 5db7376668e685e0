package cloud.priravo.analytics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The conversion state of one shown action (table ActionConversion, one row per action instance:
 * a newer state replaces the older one).
 */
public class ActionConversion {
    @Expose
    public int type;

    @Expose
    @SerializedName("action")
    public String actionInstanceUuid;

    @Expose
    @SerializedName("dt")
    public long date;

    @Expose
    @SerializedName("location")
    public String geohash;

    public ActionConversion() {
    }

    /**
     * The date is the time of the call; the geohash is added when the conversion is stored.
     */
    public ActionConversion(String actionInstanceUuid, int type) {
        this.actionInstanceUuid = actionInstanceUuid;
        this.type = type;
        this.date = System.currentTimeMillis();
    }
}
