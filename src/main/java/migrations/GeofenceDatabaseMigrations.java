package migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrations of the SDK geofence database (proxiCloud.db, version 2). The table is a cache of the
 * geofences sent with the settings, so an older one is recreated empty and refilled on the next
 * settings update.
 */
public final class GeofenceDatabaseMigrations {
    private GeofenceDatabaseMigrations() {
    }

    public static final Migration[] MIGRATIONS = {
            new Migration(1, 2) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase db) {
                    db.execSQL("DROP TABLE IF EXISTS `geofences`");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `geofences` (`fence` TEXT NOT NULL, PRIMARY KEY(`fence`))");
                }
            }
    };
}
