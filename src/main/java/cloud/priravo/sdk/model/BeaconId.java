package cloud.priravo.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Identifies a trigger: the proximity UUID (32 hex digits, or a placeholder for geofences, Wi-Fi
 * spots and reported events) and the pid the backend resolves.
 */
public class BeaconId implements Parcelable {
    private final String proximityUuid;
    private final String pid;

    public BeaconId(String proximityUuid, String pid) {
        this.proximityUuid = proximityUuid;
        this.pid = pid;
    }

    /**
     * An iBeacon: the pid is the UUID without dashes followed by major and minor as five digits.
     */
    public static BeaconId fromIBeacon(String proximityUuid, int major, int minor) {
        String uuid = proximityUuid.replace("-", "").toLowerCase();
        return new BeaconId(uuid, uuid + String.format(Locale.US, "%05d%05d", major, minor));
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconId)) return false;
        BeaconId other = (BeaconId) o;
        return pid != null ? pid.equals(other.pid) : other.pid == null;
    }

    @Override
    public int hashCode() {
        return pid != null ? pid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proximityUuid);
        dest.writeString(pid);
    }

    public static final Creator<BeaconId> CREATOR = new Creator<BeaconId>() {
        @Override
        public BeaconId createFromParcel(Parcel in) {
            return new BeaconId(in.readString(), in.readString());
        }

        @Override
        public BeaconId[] newArray(int size) {
            return new BeaconId[size];
        }
    };
}
