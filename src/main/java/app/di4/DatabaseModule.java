/*
 * Builds the analytics and geofence Room databases, each under its own file name with its own
 * migration list; every call returns a new database object, and SdkComponent caches each one
 * through DoubleCheck.
 */
package app.di4;

import android.content.Context;

import androidx.room.Room;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.database.GeofenceDatabase;

import migrations.AnalyticsDatabaseMigrations;
import migrations.GeofenceDatabaseMigrations;

public class DatabaseModule {
  AnalyticsDatabase analyticsDatabase(Context ctx) {
    // fallbackToDestructiveMigration makes Room drop and recreate the tables when no registered
    // migration covers a version step, so the stored rows are lost, and allowMainThreadQueries
    // stops Room from throwing when a query runs on the main thread.
    return (AnalyticsDatabase)
      Room.databaseBuilder(ctx, AnalyticsDatabase.class, "cloud_priravo_analytics_db")
        .addMigrations(AnalyticsDatabaseMigrations.MIGRATIONS)
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
    ;
  }

  /**
   * Uses the same builder settings as analyticsDatabase, but with a separate file and migration
   * set.
   */
  GeofenceDatabase geofenceDatabase(Context ctx) {
    return (GeofenceDatabase)
      Room.databaseBuilder(ctx, GeofenceDatabase.class, "proxiCloud.db")
        .addMigrations(GeofenceDatabaseMigrations.MIGRATIONS)
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
    ;
  }
}
