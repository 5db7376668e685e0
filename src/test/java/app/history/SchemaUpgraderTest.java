/*
 * Runs SchemaUpgrader.onUpgrade from version 18 to 22 on a database altered by hand and checks the
 * tables it leaves. Each test uses its own database file, so their tables don't mix. In one test,
 * MESSAGE is recreated in an older shape and two optional tables are added. In the other, MESSAGE
 * is only dropped, so the upgrade must pass over a missing table.
 */
package app.history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SchemaUpgrader's last steps on a version-18 database: optional tables are guarded. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgraderTest {

    @Test
    public void upgradeFrom18AddsTrackingLabelsAndDropsRetiredTables() {
        SchemaUpgrader upgrader = new SchemaUpgrader(RuntimeEnvironment.getApplication(), "upgrade.db", null);
        SQLiteDatabase db = upgrader.getWritableDatabase();
        // Swaps the created MESSAGE for a two-column table without TRACKING_LABELS, so the upgrade
        // has to add that column.
        db.execSQL("DROP TABLE MESSAGE");
        db.execSQL("CREATE TABLE MESSAGE (_id INTEGER PRIMARY KEY, TITLE TEXT)");
        db.execSQL("CREATE TABLE SAVED_OFFER (_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE QPON_TO_PLACE (_id INTEGER PRIMARY KEY)");

        upgrader.onUpgrade(db, 18, 22);

        assertTrue(hasColumn(db, "MESSAGE", "TRACKING_LABELS"));
        assertFalse(SqlMigrations.tableExists(db, "SAVED_OFFER"));
        assertFalse(SqlMigrations.tableExists(db, "QPON_TO_PLACE"));
    }

    @Test
    public void upgradeSkipsOptionalTablesThatNeverExisted() {
        SchemaUpgrader upgrader = new SchemaUpgrader(RuntimeEnvironment.getApplication(), "upgrade2.db", null);
        SQLiteDatabase db = upgrader.getWritableDatabase();
        // With MESSAGE gone, the upgrade must neither fail nor recreate the table.
        db.execSQL("DROP TABLE MESSAGE");

        upgrader.onUpgrade(db, 18, 22);

        assertFalse(SqlMigrations.tableExists(db, "MESSAGE"));
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // Column names are known even when the table has no rows, and getColumnIndex returns -1
        // for an unknown column.
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 1", null)) {
            return c.getColumnIndex(column) >= 0;
        }
    }
}
