/*
 * Runs the conversion table's queries through Room's helper classes: the constructor builds three
 * statement holders bound to the given database, and each write method wraps its holder in its own
 * transaction so a failure rolls back. Reads map each cursor row into a new ActionConversion by
 * column name.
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

import cloud.priravo.analytics.model.ActionConversion;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of ActionConversionDaoBase over the ActionConversion table, keyed by
 * actionInstanceUuid.
 */
public final class ActionConversionDaoImpl implements ActionConversionDaoBase {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ActionConversion> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<ActionConversion> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public ActionConversionDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<ActionConversion>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE: a row whose key conflicts with an existing one replaces it, so
                // inserting the same action instance twice keeps a single row.
                return "INSERT OR REPLACE INTO `ActionConversion` (`type`,`actionInstanceUuid`,`date`,`geohash`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ActionConversion value) {
                // Indices are 1-based and follow the column list of the INSERT: type,
                // actionInstanceUuid, date, geohash.
                stmt.bindLong(1, value.type);
                BeaconScanDaoImpl.bindString(stmt, 2, value.actionInstanceUuid);
                stmt.bindLong(3, value.date);
                BeaconScanDaoImpl.bindString(stmt, 4, value.geohash);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ActionConversion>(db) {
            @Override
            protected String createQuery() {
                // Only the uuid picks the row; the other fields of the passed object are not read.
                return "DELETE FROM `ActionConversion` WHERE `actionInstanceUuid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ActionConversion value) {
                BeaconScanDaoImpl.bindString(stmt, 1, value.actionInstanceUuid);
            }
        };
        // One compiled statement shared across calls; each use must acquire it and release it
        // afterwards.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM ActionConversion";
            }
        };
    }

    @Override
    public void insert(ActionConversion conversion) {
        // Room's check that this blocking call is not made inside a coroutine transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(conversion);
            // Marks the work for commit; if insert throws, this is skipped and endTransaction
            // rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<ActionConversion> getAll() {
        // Pooled query object with no bind arguments; release in the finally block gives it back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ActionConversion", 0);
        db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied; null means no cancellation signal.
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter; a missing
            // column throws.
            final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionInstanceUuid");
            final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int geohashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geohash");
            final List<ActionConversion> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ActionConversion item = new ActionConversion();
                item.type = cursor.getInt(typeColumn);
                item.actionInstanceUuid = cursor.getString(uuidColumn);
                item.date = cursor.getLong(dateColumn);
                item.geohash = cursor.getString(geohashColumn);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed before the query goes back to the pool, also when mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(List<ActionConversion> conversions) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the delete once per element inside the one transaction, so a failure part way
            // removes none of them; an empty list commits nothing.
            deleteAdapter.handleMultiple(conversions);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally after it ends, so the shared
        // statement is returned even when the delete fails.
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
