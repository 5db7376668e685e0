/*
 * Stores FolderFavoriteCount entities in FOLDER_FAVORITE_COUNT, a table of an AUTOINCREMENT id, a
 * NOT NULL favourite count and a nullable SYNC_TIME, for greenDAO's AbstractDao. bindValues writes
 * getFolderId(), getFavoriteCount() and getUserId() to slots 1 to 3. readEntity builds or refills
 * an entity from the same three columns at cursor offsets 0 to 2. An entity inserted with a null
 * id gets the database's row id back through updateKeyAfterInsert and assignKey, and attachEntity
 * hands it the stored DaoSession.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FolderFavoriteCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FOLDER_FAVORITE_COUNT".
 */
public class FolderFavoriteCountDao extends AbstractDao {

    public static final String TABLENAME = "FOLDER_FAVORITE_COUNT";

    /**
     * Properties of entity FolderFavoriteCount.
     */
    public static class Properties {
        /**
         * Positions 0 to 2 match the SQL column order, the bind slots minus one and the cursor
         * offsets; syncTime is a boxed Long because SYNC_TIME allows NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FavoriteCount = new Property(1, int.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property SyncTime = new Property(2, Long.class, "syncTime", false, "SYNC_TIME");
    }

    private DaoSession daoSession;


    public FolderFavoriteCountDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on an existing table succeeds without
        // change.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_FAVORITE_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"FAVORITE_COUNT\" INTEGER NOT NULL ," + // 1: favoriteCount
                "\"SYNC_TIME\" INTEGER);"); // 2: syncTime
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class call updateKeyAfterInsert, so a database-generated id reaches the
        // entity.
        return true;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        FolderFavoriteCount favoriteCount = (FolderFavoriteCount) entity;
        Long result = assignKey(favoriteCount, rowId);
        return result;
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FolderFavoriteCount) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, FolderFavoriteCount entity) {
        // Clearing matters for the two nullable slots: an unbound id or sync time becomes NULL,
        // not the value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getFolderId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The count is an int and always bound, which meets the NOT NULL constraint; for example 5
        // is stored as 5.
        stmt.bindLong(2, entity.getFavoriteCount());

        // deliveredTown holds getUserId(), the sync time. When it is null, SYNC_TIME stays NULL.
        Long deliveredTown = entity.getUserId();
        if (deliveredTown != null) {
            stmt.bindLong(3, deliveredTown);
        }
    }
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindCompiledValues(stmt, (FolderFavoriteCount) entity);
    }

    /**
     * Mirrors the SQLiteStatement overload slot for slot, for greenDAO's DatabaseStatement.
     */
    protected final void bindCompiledValues(DatabaseStatement stmt, FolderFavoriteCount entity) {
        stmt.clearBindings();
 
        Long id = entity.getFolderId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFavoriteCount());

        Long deliveredTown = entity.getUserId();
        if (deliveredTown != null) {
            stmt.bindLong(3, deliveredTown);
        }
    }
    public Long getKey(FolderFavoriteCount entity) {
        if(entity != null) {
            return entity.getFolderId();
        } else {
            return null;
        }
    }

    @Override
    public FolderFavoriteCount readEntity(Cursor cursor, int offset) {
        // FAVORITE_COUNT is read as an int without a null check, since the schema forbids NULL,
        // while SYNC_TIME at offset plus 2 becomes a Long, or null when the column is NULL.
        FolderFavoriteCount entity = new FolderFavoriteCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // favoriteCount
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // syncTime
        );
        return entity;
    }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
     
    protected final Long assignKey(FolderFavoriteCount entity, long rowId) {
        // Example: the first insert into an empty table gets row id 1 from AUTOINCREMENT, which
        // becomes the entity's folder id.
        entity.setFolderId(rowId);
        return rowId;
    }

    @Override
    protected void attachEntity(Object entity) {
        FolderFavoriteCount favoriteCount = (FolderFavoriteCount) entity;
        attachEntity(favoriteCount);
    }
    @Override
    public Object getKey(Object entity) {
        return getKey((FolderFavoriteCount) entity);
    }
    
    /** Attaches the DAO session to the entity. */
    protected final void attachEntity(FolderFavoriteCount entity) {
        super.attachEntity(entity);
        // Passes the stored session to the entity after the base class step.
        entity.attachDaoSession(daoSession);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FolderFavoriteCount e = (FolderFavoriteCount) entity;
        e.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setFavoriteCount(cursor.getInt(offset + 1));
        // The sync time is restored through setUserId, the counterpart of getUserId in the bind
        // methods.
        e.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // True only when getFolderId() is non-null.
        return getKey(entity) != null;
    }

}
