/*
 * Declares the analytics Room database with three abstract DAO getters, for beacon scans, beacon
 * actions and action conversions. deleteDatabase removes the named database file through the
 * Context and returns false on any exception instead of throwing.
 */
package cloud.priravo.analytics.database;

import androidx.room.RoomDatabase;

import android.content.Context;

import app.storage2.ActionConversionDaoBase;
import app.storage2.BeaconActionDao;
import app.storage2.BeaconScanDao;

public abstract class AnalyticsDatabase extends RoomDatabase {
	public abstract BeaconScanDao beaconScanDao();

	public abstract BeaconActionDao beaconActionDao();

	public abstract ActionConversionDaoBase actionConversionDao();

	public synchronized boolean deleteDatabase(Context context) {
		try {
			return context.deleteDatabase("cloud_priravo_analytics_db");
		} catch (Exception e) {
			return false;
		}
	}
}
