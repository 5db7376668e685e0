/*
 * Parcelable view of one geofence: ID, name, geohash, centre, radius and loitering delay.
 */
package cloud.priravo.sdk.geo;

import android.os.Parcelable;

public interface ProxiCloudGeofenceData extends Parcelable {
	String getName();
	String getGeohash();
	String getGeofenceId();
	int getLoiteringDelay();
	int getRadius();
	double getLatitude();
	double getLongitude();
}
