/*
 * Stores, reads and removes BeaconScan rows the same way BeaconActionDaoImpl does for actions:
 * three statements compiled in the constructor and one transaction per write. It also holds the
 * null-aware helpers: bindString and bindInteger write SQL NULL for a null value, and getInteger
 * keeps a NULL column as null instead of 0. BeaconActionDaoImpl and GeofenceDaoImpl call
 * bindString from here, so changing it changes how all three DAOs bind text.
 */
package app.storage2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cloud.priravo.analytics.model.BeaconScan;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of BeaconScanDao over the BeaconScan table.
 */
public final class BeaconScanDaoImpl implements BeaconScanDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BeaconScan> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<BeaconScan> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public BeaconScanDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<BeaconScan>(db) {
            @Override
            protected String createQuery() {
                // A databaseId of 0 is turned into NULL by nullif, so an unsaved scan is written
                // without an explicit id; OR ABORT fails the insert on a constraint conflict
                // rather than overwriting the stored row.
                return "INSERT OR ABORT INTO `BeaconScan` (`databaseId`,`trigger`,`pid`,`createdAt`,`geohash`,`mac`,`rssi`,`frequency`,`pairingId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BeaconScan value) {
                // Positions 1 to 9 follow the column list order; rssi and frequency are Integer
                // fields that may be null, so they go through bindInteger.
                stmt.bindLong(1, value.databaseId);
                stmt.bindLong(2, value.trigger);
                bindString(stmt, 3, value.pid);
                stmt.bindLong(4, value.createdAt);
                bindString(stmt, 5, value.geohash);
                bindString(stmt, 6, value.mac);
                bindInteger(stmt, 7, value.rssi);
                bindInteger(stmt, 8, value.frequency);
                bindString(stmt, 9, value.pairingId);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BeaconScan>(db) {
            @Override
            protected String createQuery() {
                // Deletes by databaseId alone; an id with no stored row deletes nothing.
                return "DELETE FROM `BeaconScan` WHERE `databaseId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BeaconScan value) {
                stmt.bindLong(1, value.databaseId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM BeaconScan";
            }
        };
    }

    /**
     * The statement's bindString is only ever given non-null text; a null value binds SQL NULL
     * instead, so a scan with no pid stores NULL in that column.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Null binds SQL NULL; any other value is unboxed and widened to long, so an rssi of -70 is
     * bound as -70L.
     */
    static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Checks isNull first because getInt returns 0 for a NULL column, which would make a missing
     * reading look like a real 0; a row with no rssi gives null here, not 0.
     */
    static Integer getInteger(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    public void insert(BeaconScan scan) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the insert throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            insertAdapter.insert(scan);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BeaconScan> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BeaconScan", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Indices are resolved by name once before the loop, so the column order of the table
            // does not matter; a missing column throws before any row is read.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "databaseId");
            final int triggerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trigger");
            final int pidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            final int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int geohashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geohash");
            final int macColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            final int rssiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
            final int frequencyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
            final int pairingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pairingId");
            final List<BeaconScan> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BeaconScan item = new BeaconScan();
                item.databaseId = cursor.getLong(idColumn);
                item.trigger = cursor.getInt(triggerColumn);
                item.pid = cursor.getString(pidColumn);
                item.createdAt = cursor.getLong(createdAtColumn);
                item.geohash = cursor.getString(geohashColumn);
                item.mac = cursor.getString(macColumn);
                // Only rssi and frequency keep NULL as null; databaseId, trigger and createdAt are
                // primitives and read a NULL as 0.
                item.rssi = getInteger(cursor, rssiColumn);
                item.frequency = getInteger(cursor, frequencyColumn);
                item.pairingId = cursor.getString(pairingIdColumn);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(List<BeaconScan> scans) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One delete per listed scan, matched by databaseId, all inside this transaction, so
            // either every listed row goes or none does.
            deleteAdapter.handleMultiple(scans);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and released after the transaction ends, even if
        // the delete throws.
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
