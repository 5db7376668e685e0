/*
 * Immutable value the SDK hands out for a resolved action. It carries the action, the trigger's
 * BeaconId, a presentation time, a trigger code and an optional geohash. Parceling writes the
 * fields in a fixed order and CREATOR reads them back in that same order, with the Action carried
 * as a JSON string produced by Gson.
 */
package cloud.priravo.sdk.resolver;

import android.os.Parcel;
import android.os.Parcelable;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.utils.serializers.ActionSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One resolved action for a trigger, as delivered to the host application (broadcast extra
 * "BEACON_EVENT"). The action travels through the parcel as JSON.
 */
public class BeaconEvent implements Parcelable {
    /**
     * One shared Gson with ActionSerializer registered for Action, so writing and reading go
     * through the same serializer.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Action.class, new ActionSerializer()).create();

    private final Action action;
    private final BeaconId beaconId;
    private final long presentationTime;
    private final int trigger;
    private final String geohash;

    public BeaconEvent(Action action, BeaconId beaconId, long presentationTime, int trigger, String geohash) {
        this.action = action;
        this.beaconId = beaconId;
        this.presentationTime = presentationTime;
        this.trigger = trigger;
        this.geohash = geohash;
    }

    public Action getAction() {
        return action;
    }

    public BeaconId getBeaconId() {
        return beaconId;
    }

    public long getPresentationTime() {
        return presentationTime;
    }

    public int getTrigger() {
        return trigger;
    }

    public String getGeohash() {
        return geohash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null action is written as a null string and read back as null without calling Gson.
        dest.writeString(action == null ? null : GSON.toJson(action, Action.class));
        // BeaconId nests as a Parcelable, and reading it back needs BeaconId's class loader.
        dest.writeParcelable(beaconId, flags);
        dest.writeLong(presentationTime);
        dest.writeInt(trigger);
        dest.writeString(geohash);
    }

    public static final Creator<BeaconEvent> CREATOR = new Creator<BeaconEvent>() {
        @Override
        public BeaconEvent createFromParcel(Parcel in) {
            String actionJson = in.readString();
            Action action = actionJson == null ? null : GSON.fromJson(actionJson, Action.class);
            BeaconId beaconId = in.readParcelable(BeaconId.class.getClassLoader());
            // Java evaluates arguments left to right, so readLong, readInt and readString consume
            // the parcel in the order writeToParcel produced.
            return new BeaconEvent(action, beaconId, in.readLong(), in.readInt(), in.readString());
        }

        @Override
        public BeaconEvent[] newArray(int size) {
            return new BeaconEvent[size];
        }
    };
}
