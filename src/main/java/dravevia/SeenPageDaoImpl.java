/*
 * Room-backed implementation of SeenPageDao over the seen_page table, whose columns are
 * newspaper_id, page_index and expiration_timestamp. The constructor builds two statement adapters
 * on the given database: one inserts or replaces a row, the other deletes rows matched by
 * newspaper and page index. getExpiredPages and deletePages run their work through
 * CoroutinesRoom.execute and deliver the result to the Continuation. insert and
 * getPagesByNewspaper run on the calling thread. Both read paths map cursor rows back into
 * SeenPageEntity in the same way, reading a NULL expiration as a null Long.
 */
package dravevia;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SeenPageDaoImpl implements SeenPageDao {
    /**
     * The single database shared by both adapters, both queries and every transaction in this
     * class.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<SeenPageEntity> __deletionAdapterOfSeenPageEntity;
    private final EntityInsertionAdapter<SeenPageEntity> __insertionAdapterOfSeenPageEntity;

    public SeenPageDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // Binds the three columns in declaration order. INSERT OR REPLACE means a row that clashes
        // with an existing row on a uniqueness constraint replaces that row instead of failing.
        this.__insertionAdapterOfSeenPageEntity = new EntityInsertionAdapter<SeenPageEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `seen_page` (`newspaper_id`,`page_index`,`expiration_timestamp`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SeenPageEntity value) {
                statement.bindLong(1, (long) value.getNewspaperId());
                statement.bindLong(2, (long) value.getPageIndex());
                // A null expiration must be written as SQL NULL, because unboxing a null Long into
                // bindLong would throw NullPointerException.
                if (value.getExpirationTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getExpirationTimestamp());
                }
            }
        };
        // Deletion matches only newspaper_id and page_index, so an entity removes its stored row
        // even when its expiration differs from the stored one.
        this.__deletionAdapterOfSeenPageEntity = new EntityDeletionOrUpdateAdapter<SeenPageEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `seen_page` WHERE `newspaper_id` = ? AND `page_index` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SeenPageEntity value) {
                statement.bindLong(1, (long) value.getNewspaperId());
                statement.bindLong(2, (long) value.getPageIndex());
            }
        };
    }

    public static List<Class<?>> emptyList() {
        return Collections.EMPTY_LIST;
    }

    // Pages whose expiration lies before the given time, plus pages without any expiration.
    @Override
    public Object getExpiredPages(final long olderThan, Continuation<? super List<SeenPageEntity>> completionHandler) {
        // The comparison is strict. With olderThan 1000, a row expiring at 999 is returned and one
        // expiring at exactly 1000 is not. A row with a NULL expiration is returned whatever
        // olderThan is.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM seen_page \n        WHERE (expiration_timestamp < ? OR expiration_timestamp IS NULL)\n        ", 1);
        query.bindLong(1, olderThan);
        // Lets Room abort the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read; the list the Callable returns is
        // handed to completionHandler.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SeenPageEntity>>() {
            @Override
            public List<SeenPageEntity> call() {
                Long expiration;
                Cursor cursor = DBUtil.query(SeenPageDaoImpl.this.__db, query, false, null);
                try {
                    int newspaperIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newspaper_id");
                    int pageIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_index");
                    int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_timestamp");
                    // getCount only sizes the list; a query with no matches yields an empty,
                    // non-null list.
                    ArrayList<SeenPageEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long newspaperId = cursor.getLong(newspaperIdIndex);
                        int pageIndex = cursor.getInt(pageIndexIndex);
                        // isNull has to be checked first because getLong alone cannot tell a NULL
                        // column apart from a stored number.
                        if (cursor.isNull(expirationIndex)) {
                            expiration = null;
                        } else {
                            expiration = Long.valueOf(cursor.getLong(expirationIndex));
                        }
                        result.add(new SeenPageEntity(newspaperId, pageIndex, expiration));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the pooled query released even if mapping throws;
                    // once released, the RoomSQLiteQuery may be reused elsewhere, so it is not
                    // touched again.
                    cursor.close();
                    query.release();
                }
            }
        }, completionHandler);
    }

    @Override
    public void insert(SeenPageEntity page) {
        // Throws if called from a thread that belongs to a suspending Room transaction, where this
        // blocking access is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            this.__insertionAdapterOfSeenPageEntity.insert(page);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SeenPageEntity> getPagesByNewspaper(long newspaperId) {
        // Runs synchronously and blocks the caller until every matching row has been read; no
        // match gives an empty list.
        RoomSQLiteQuery params = RoomSQLiteQuery.acquire("SELECT * FROM seen_page WHERE newspaper_id = ?", 1);
        params.bindLong(1, newspaperId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, params, false, null);
        try {
            int newspaperIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newspaper_id");
            int pageIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_index");
            int expirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_timestamp");
            ArrayList<SeenPageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long pageNewspaperId = cursor.getLong(newspaperIdIndex);
                int pageIndex = cursor.getInt(pageIndexIndex);
                Long expiration = cursor.isNull(expirationIndex) ? null : Long.valueOf(cursor.getLong(expirationIndex));
                result.add(new SeenPageEntity(pageNewspaperId, pageIndex, expiration));
            }
            return result;
        } finally {
            cursor.close();
            params.release();
        }
    }

    @Override
    public Object deletePages(final List<SeenPageEntity> pages, Continuation<? super Integer> completionHandler) {
        // true runs the Callable in a transaction context. The explicit begin and end inside still
        // wrap every deletion, so they commit or roll back together.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SeenPageDaoImpl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and sums the affected-row
                    // counts. Deleting three entities of which one is absent returns 2, and an
                    // empty list returns 0.
                    int result = SeenPageDaoImpl.this.__deletionAdapterOfSeenPageEntity.handleMultiple(pages);
                    SeenPageDaoImpl.this.__db.setTransactionSuccessful();
                    return result;
                } finally {
                    SeenPageDaoImpl.this.__db.endTransaction();
                }
            }
        }, completionHandler);
    }
}
