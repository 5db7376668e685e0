package cloud.priravo.analytics.model;

/**
 * One geofence row of the geofence database: the fence id (geohash followed by the radius), which
 * is also the primary key.
 */
public class GeofenceModel {
    public String fence;

    public GeofenceModel() {
    }

    public GeofenceModel(String fence) {
        this.fence = fence;
    }
}
