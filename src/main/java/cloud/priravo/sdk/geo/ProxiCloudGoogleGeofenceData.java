/*
 * Parses a geofence id into its geohash, radius and loitering delay in the constructor, and
 * rejects any id that does not fit with IllegalArgumentException. from() relies on that exception
 * to keep only ids in this format from a Play services event. Parcelling writes only the id, and
 * reading it back runs the same parsing again.
 */
package cloud.priravo.sdk.geo;

import android.os.Parcel;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import geohash.GeohashEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofence read from its id: 8 geohash characters for the centre, 6 digits for the radius in
 * metres and optionally the loitering delay in seconds (e.g. "u3buv8ew000150" or
 * "u3buv8ew00015030").
 */
public class ProxiCloudGoogleGeofenceData implements ProxiCloudGeofenceData {
    private final String geofenceId;
    private final String geohash;
    private final int radius;
    private final int loiteringDelay;
    private final double latitude;
    private final double longitude;

    /**
     * @throws IllegalArgumentException when the id does not follow the format
     */
    public ProxiCloudGoogleGeofenceData(String geofenceId) {
        // A length under 14 cannot hold 8 geohash characters plus 6 radius digits; null is
        // rejected here so it never reaches substring.
        if (geofenceId == null || geofenceId.length() < 14) {
            throw new IllegalArgumentException("Invalid geofence id: " + geofenceId);
        }
        try {
            this.geofenceId = geofenceId;
            this.geohash = geofenceId.substring(0, 8);
            // Always a fixed six-character slice, so "000150" gives a radius of 150 metres.
            this.radius = Integer.parseInt(geofenceId.substring(8, 14));
            // Everything after the 14th character is the delay: a 16-character id ending in "30"
            // gives 30, and a 14-character id gives 0.
            this.loiteringDelay = geofenceId.length() > 14 ? Integer.parseInt(geofenceId.substring(14)) : 0;
            // Index 0 of the decoded centre is used as latitude and index 1 as longitude.
            double[] center = GeohashEncoder.decode(geohash);
            this.latitude = center[0];
            this.longitude = center[1];
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid geofence id: " + geofenceId, e);
        }
        // Checked after parsing because parseInt accepts "000000" and signed values, which would
        // give a zero or negative radius.
        if (radius <= 0) {
            throw new IllegalArgumentException("Invalid geofence radius: " + geofenceId);
        }
    }

    /**
     * The geofences of a Play services geofencing event; ids that do not parse are skipped.
     */
    public static List<ProxiCloudGeofenceData> from(GeofencingEvent event) {
        List<ProxiCloudGeofenceData> result = new ArrayList<>();
        // A null event or a missing trigger list gives an empty list, never null.
        if (event == null || event.getTriggeringGeofences() == null) {
            return result;
        }
        for (Geofence geofence : event.getTriggeringGeofences()) {
            try {
                result.add(new ProxiCloudGoogleGeofenceData(geofence.getRequestId()));
            } catch (IllegalArgumentException ignored) {
                // not one of ours
            }
        }
        return result;
    }

    @Override
    public String getName() {
        // The name and the geofence id are the same string.
        return geofenceId;
    }

    @Override
    public String getGeohash() {
        return geohash;
    }

    @Override
    public String getGeofenceId() {
        return geofenceId;
    }

    @Override
    public int getLoiteringDelay() {
        return loiteringDelay;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, so createFromParcel rebuilds every field by parsing it, and the
        // constructor's checks apply again on read.
        dest.writeString(geofenceId);
    }

    public static final Creator<ProxiCloudGoogleGeofenceData> CREATOR = new Creator<ProxiCloudGoogleGeofenceData>() {
        @Override
        public ProxiCloudGoogleGeofenceData createFromParcel(Parcel in) {
            return new ProxiCloudGoogleGeofenceData(in.readString());
        }

        @Override
        public ProxiCloudGoogleGeofenceData[] newArray(int size) {
            return new ProxiCloudGoogleGeofenceData[size];
        }
    };
}
