/*
 * Holds the DDL of the three analytics tables at schema version 3, and the migrations that bring
 * versions 1 and 2 to it. Each migration drops the tables and creates them again, so every stored
 * row is lost.
 */
package migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrations of the SDK analytics database (cloud_priravo_analytics_db, version 3). The rows are
 * pending uploads only, so an older database is brought to the current schema by recreating its
 * tables.
 */
public final class AnalyticsDatabaseMigrations {
    /**
     * Room checks the migrated schema against its entities, so these statements must match them
     * column for column.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `BeaconScan` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trigger` INTEGER NOT NULL, `pid` TEXT, `createdAt` INTEGER NOT NULL, `geohash` TEXT, `mac` TEXT, `rssi` INTEGER, `frequency` INTEGER, `pairingId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `BeaconAction` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionId` TEXT, `timeOfPresentation` INTEGER NOT NULL, `trigger` INTEGER NOT NULL, `pid` TEXT, `geohash` TEXT, `actionInstanceUuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ActionConversion` (`type` INTEGER NOT NULL, `actionInstanceUuid` TEXT NOT NULL, `date` INTEGER NOT NULL, `geohash` TEXT, PRIMARY KEY(`actionInstanceUuid`))"
    };

    private AnalyticsDatabaseMigrations() {
    }

    static final class RecreateTables extends Migration {
        RecreateTables(int startVersion) {
            // Any start version migrates straight to 3.
            super(startVersion, 3);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Dropping comes first because CREATE TABLE IF NOT EXISTS would otherwise keep an old
            // table with its old columns.
            db.execSQL("DROP TABLE IF EXISTS `BeaconScan`");
            db.execSQL("DROP TABLE IF EXISTS `BeaconAction`");
            db.execSQL("DROP TABLE IF EXISTS `ActionConversion`");
            for (String sql : CREATE_TABLES) {
                db.execSQL(sql);
            }
        }
    }

    /**
     * Room picks a migration by its start and end version, so each older version needs its own
     * instance.
     */
    public static final Migration[] MIGRATIONS = {new RecreateTables(1), new RecreateTables(2)};
}
