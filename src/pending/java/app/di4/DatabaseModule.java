package app.di4;

import android.content.Context;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.database.GeofenceDatabase;

import migrations.AnalyticsDatabaseMigrations;
import migrations.GeofenceDatabaseMigrations;

public class DatabaseModule {
  /**
   * Reached through the DoubleCheck provider p, so each component calls this once.
   */
  AnalyticsDatabase analyticsDatabase(Context ctx) {
    return (AnalyticsDatabase)
      R0.r_2.a(ctx, AnalyticsDatabase.class, "cloud_priravo_analytics_db")
        .b(AnalyticsDatabaseMigrations.MIGRATIONS)
        .c()
        .e()
        .d()
    ;
  }

  /**
   * Reached through the DoubleCheck provider u, so each component calls this once.
   */
  GeofenceDatabase geofenceDatabase(Context ctx) {
    return (GeofenceDatabase)
      R0.r_2.a(ctx, GeofenceDatabase.class, "proxiCloud.db")
        .b(GeofenceDatabaseMigrations.MIGRATIONS)
        .c()
        .e()
        .d()
    ;
  }
}
