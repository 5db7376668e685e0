/*
 * SQL helpers used by the schema upgrade: add a typed column, check whether a table exists, and
 * drop a table.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.Property;

/**
 * Database helpers
 */
public abstract class SqlMigrations {

    public static void addBooleanColumn(SQLiteDatabase db, String tableName, Property property) {
        addColumn(db, tableName, property, "boolean");
    }

    /**
     * Builds the statement by joining the parts: table QPON, a column named X and type integer
     * give "ALTER TABLE QPON ADD COLUMN X integer;". SQLite accepts boolean and date as declared
     * types and gives them NUMERIC affinity.
     */
    public static void addColumn(SQLiteDatabase db, String tableName, Property property, String type) {
        String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + property.columnName + " " + type + ";";
        db.execSQL(sql);
    }

    public static void addDateColumn(SQLiteDatabase db, String tableName, Property property) {
        addColumn(db, tableName, property, "date");
    }

    public static void addIntegerColumn(SQLiteDatabase db, String tableName, Property property) {
        addColumn(db, tableName, property, "integer");
    }

    public static void addTextColumn(SQLiteDatabase db, String tableName, Property property) {
        addColumn(db, tableName, property, "text");
    }

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        boolean exists = false;
        // Compares UPPER(tbl_name) with tableName as passed, so only an upper-case argument can
        // match. "message" never finds a MESSAGE table.
        Cursor cursor = db.rawQuery("Select DISTINCT tbl_name from sqlite_master where UPPER(tbl_name) = ?", new String[]{tableName});
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    exists = true;
                }
            } finally {
                cursor.close();
            }
        }

        return exists;
    }

    public static void dropTable(SQLiteDatabase db, String tableName) {
        String sql = "DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
    }

}
