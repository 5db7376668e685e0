package cloud.priravo.sdk.geo;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the geofences of an HMS geofence event; the ids have the same format as on Play services.
 */
public final class ProxiCloudHmsGeofenceData {
    private ProxiCloudHmsGeofenceData() {
    }

    /**
     * @throws IllegalArgumentException when an id does not follow the geofence id format
     */
    public static List<ProxiCloudGeofenceData> toGeofenceDataList(GeofenceData event) {
        List<ProxiCloudGeofenceData> result = new ArrayList<>();
        List<Geofence> geofences = event.getConvertingGeofenceList();
        if (geofences == null) {
            return result;
        }
        for (Geofence geofence : geofences) {
            result.add(new ProxiCloudGoogleGeofenceData(geofence.getUniqueId()));
        }
        return result;
    }
}
