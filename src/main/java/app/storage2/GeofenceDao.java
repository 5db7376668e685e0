package app.storage2;

import cloud.priravo.analytics.model.GeofenceModel;

import java.util.List;

/**
 * Access to the geofences table of the geofence database.
 */
public interface GeofenceDao {
    void insert(List<GeofenceModel> geofences);

    List<GeofenceModel> getAll();

    void deleteAll();
}
