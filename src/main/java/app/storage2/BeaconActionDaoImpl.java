/*
 * Stores, reads and removes BeaconAction rows through Room's SQLite layer. The constructor
 * compiles three statements once for this DAO: an insert adapter and a delete-by-id adapter that
 * bind entity fields, and a shared delete-all statement. Each write method runs its statement in
 * its own transaction, so a failure leaves the table as it was, while getAll copies every row into
 * new objects. Nullable strings are bound through BeaconScanDaoImpl.bindString, so a null field
 * stores SQL NULL.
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

import cloud.priravo.analytics.model.BeaconAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of BeaconActionDao over the BeaconAction table.
 */
public final class BeaconActionDaoImpl implements BeaconActionDao {
    /**
     * The adapters and the shared statement below are built on this same database, so their writes
     * join the transactions that the methods open on it.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BeaconAction> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<BeaconAction> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public BeaconActionDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<BeaconAction>(db) {
            @Override
            protected String createQuery() {
                // nullif turns a databaseId of 0 into NULL, so an action that was never saved is
                // written with NULL in that column while a nonzero id goes in as given; OR ABORT
                // makes a conflicting row fail the statement instead of replacing the stored one.
                return "INSERT OR ABORT INTO `BeaconAction` (`databaseId`,`actionId`,`timeOfPresentation`,`trigger`,`pid`,`geohash`,`actionInstanceUuid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BeaconAction value) {
                // Parameter positions must follow the column list above, from 1 for databaseId to
                // 7 for actionInstanceUuid.
                stmt.bindLong(1, value.databaseId);
                BeaconScanDaoImpl.bindString(stmt, 2, value.actionId);
                stmt.bindLong(3, value.timeOfPresentation);
                stmt.bindLong(4, value.trigger);
                BeaconScanDaoImpl.bindString(stmt, 5, value.pid);
                BeaconScanDaoImpl.bindString(stmt, 6, value.geohash);
                BeaconScanDaoImpl.bindString(stmt, 7, value.actionInstanceUuid);
            }
        };
        // Rows are matched by databaseId alone; the object's other fields play no part, and an id
        // with no stored row deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BeaconAction>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `BeaconAction` WHERE `databaseId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, BeaconAction value) {
                stmt.bindLong(1, value.databaseId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM BeaconAction";
            }
        };
    }

    @Override
    public void insert(BeaconAction action) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(action);
            // Without this mark endTransaction rolls back, so an insert that throws, for example
            // on a constraint conflict, leaves no row behind.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BeaconAction> getAll() {
        // A pooled query with no bound arguments; it goes back to the pool in the finally block
        // whether or not reading succeeds.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BeaconAction", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column positions are looked up by name once before the loop, so SELECT * works
            // whatever the table's column order; a missing column throws before any row is read.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "databaseId");
            final int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            final int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfPresentation");
            final int triggerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trigger");
            final int pidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            final int geohashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "geohash");
            final int uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionInstanceUuid");
            final List<BeaconAction> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BeaconAction item = new BeaconAction();
                // A NULL in one of the string columns comes back as null, while the primitive
                // fields read a NULL as 0.
                item.databaseId = cursor.getLong(idColumn);
                item.actionId = cursor.getString(actionIdColumn);
                item.timeOfPresentation = cursor.getLong(timeColumn);
                item.trigger = cursor.getInt(triggerColumn);
                item.pid = cursor.getString(pidColumn);
                item.geohash = cursor.getString(geohashColumn);
                item.actionInstanceUuid = cursor.getString(uuidColumn);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(List<BeaconAction> actions) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the delete once for each listed action inside this one transaction, so either
            // all of them go or none do; an empty list changes nothing.
            deleteAdapter.handleMultiple(actions);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed before the transaction and given back after it ends,
        // even when the delete throws, so later calls can reuse it.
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
