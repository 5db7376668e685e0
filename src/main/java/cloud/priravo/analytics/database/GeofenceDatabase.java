/*
 * Room database base that declares a single abstract getter for the geofence DAO.
 */
package cloud.priravo.analytics.database;

import androidx.room.RoomDatabase;

import app.storage2.GeofenceDao;

public abstract class GeofenceDatabase extends RoomDatabase {
	public abstract GeofenceDao geofenceDao();
}
