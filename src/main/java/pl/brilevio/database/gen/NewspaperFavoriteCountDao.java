/*
 * Maps NewspaperFavoriteCount entities to rows of a three-column SQLite table through greenDAO's
 * AbstractDao. The columns are a Long primary key, a non-null integer count, and a nullable
 * INTEGER column SYNC_TIME that the code reads and writes through the entity's userId accessors.
 * createTable and dropTable manage the schema. bindValues copies an entity into a compiled
 * statement, and readEntity and readKey copy a cursor row back, both in the same column order 0,
 * 1, 2. After an insert, updateKeyAfterInsert stores the SQLite row id in the entity, and
 * attachEntity hands the entity the DaoSession given to the two-argument constructor.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.catalog.DaoSession;
import app.catalog.NewspaperFavoriteCount;

/**
 * DAO for table "NEWSPAPER_FAVORITE_COUNT".
 * Like counts of newspapers, with the time they were fetched.
 */
public class NewspaperFavoriteCountDao extends AbstractDao<NewspaperFavoriteCount, Long> {

    public static final String TABLENAME = "NEWSPAPER_FAVORITE_COUNT";

    /**
     * Properties of entity NewspaperFavoriteCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order: bindValues uses ordinal plus one as its
         * parameter index, and readEntity uses offset plus ordinal. Only Id is flagged as primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "newspaperId", true, "_id");
        public final static Property FavoriteCount = new Property(1, int.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * The SYNC_TIME column is backed by the entity property named userId, so QueryBuilder
         * conditions on SyncTime filter on the value that getUserId returns.
         */
        public final static Property SyncTime = new Property(2, Long.class, "userId", false, "SYNC_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;

    public NewspaperFavoriteCountDao(DaoConfig config) {
        super(config);
    }

    public NewspaperFavoriteCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, running this against an existing table makes execSQL fail.
        // AUTOINCREMENT lets SQLite choose _id whenever none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_FAVORITE_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newspaperId
                "\"FAVORITE_COUNT\" INTEGER NOT NULL ," + // 1: favoriteCount
                "\"SYNC_TIME\" INTEGER);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_FAVORITE_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperFavoriteCount entity) {
        // Clearing first resets every parameter to NULL, so a null newspaperId or userId that is
        // skipped below does not keep a value bound for an earlier entity on the same statement.
        // An unbound _id makes SQLite assign a new row id on insert.
        stmt.clearBindings();

        Long newspaperId = entity.getNewspaperId();
        if (newspaperId != null) {
            stmt.bindLong(1, newspaperId);
        }
        stmt.bindLong(2, entity.getFavoriteCount());

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperFavoriteCount entity) {
        stmt.clearBindings();

        Long newspaperId = entity.getNewspaperId();
        if (newspaperId != null) {
            stmt.bindLong(1, newspaperId);
        }
        stmt.bindLong(2, entity.getFavoriteCount());

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    @Override
    protected final void attachEntity(NewspaperFavoriteCount entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 for a NULL _id, so a row that has no key can be told apart
        // from key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewspaperFavoriteCount readEntity(Cursor cursor, int offset) {
        // Example: the row (5, 12, NULL) at offset 0 gives newspaperId 5, favoriteCount 12 and
        // userId null. getInt needs no null check because FAVORITE_COUNT is NOT NULL.
        NewspaperFavoriteCount entity = new NewspaperFavoriteCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newspaperId
            cursor.getInt(offset + 1), // favoriteCount
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewspaperFavoriteCount entity, int offset) {
        entity.setNewspaperId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavoriteCount(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewspaperFavoriteCount entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. 7. It becomes both the entity's
        // newspaperId and the returned key.
        entity.setNewspaperId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewspaperFavoriteCount entity) {
        if (entity != null) {
            return entity.getNewspaperId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewspaperFavoriteCount entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        return entity.getNewspaperId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
