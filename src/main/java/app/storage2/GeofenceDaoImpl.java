/*
 * Stores and reads geofences, each held as a single fence string, and clears their table, all
 * through Room's SQLite layer. Inserting a list writes every element in one transaction with OR
 * REPLACE, so a fence that conflicts with a stored row overwrites it instead of failing. Text is
 * bound through BeaconScanDaoImpl.bindString, so a null fence stores NULL.
 */
package app.storage2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cloud.priravo.analytics.model.GeofenceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of GeofenceDao over the geofences table; inserting an existing fence
 * replaces it.
 */
public final class GeofenceDaoImpl implements GeofenceDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<GeofenceModel> insertAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public GeofenceDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<GeofenceModel>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE removes the conflicting row and inserts the new one; which rows
                // conflict depends on the table's own constraints.
                return "INSERT OR REPLACE INTO `geofences` (`fence`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, GeofenceModel value) {
                BeaconScanDaoImpl.bindString(stmt, 1, value.fence);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM geofences";
            }
        };
    }

    @Override
    public void insert(List<GeofenceModel> geofences) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every element goes in under this one transaction, so if any insert throws, nothing
            // from the list is kept.
            insertAdapter.insert(geofences);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<GeofenceModel> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofences", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final int fenceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fence");
            final List<GeofenceModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the fence column is read; each row becomes a new GeofenceModel built from
                // that string.
                result.add(new GeofenceModel(cursor.getString(fenceColumn)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Borrowed before the transaction and released after it ends, even when the delete throws.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }
}
