/*
 * Converts between QponFavoriteCount objects and rows of the three-column QPON_FAVORITE_COUNT
 * table for greenDAO, with the same layout as QponDao: typed bindValues and readEntity methods
 * carry the data, and Object-typed overrides cast and forward to them. Here the key is a nullable
 * Long. An entity can be inserted with no id, receives SQLite's generated one through
 * applyInsertedKey, and hasKey reports whether an id is set.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.QponFavoriteCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

public class QponFavoriteCountDao extends AbstractDao {

    public static final String TABLENAME = "QPON_FAVORITE_COUNT";

    public QponFavoriteCountDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    

    public static class Properties extends Object{
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FavoriteCount = new Property(1, int.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property SyncTime = new Property(2, Long.class, "syncTime", false, "SYNC_TIME");
    };

    private DaoSession daoSession;


    public static void createTable(org.greenrobot.greendao.database.Database  db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when no id is bound SQLite assigns one
        // larger than any it has handed out before, and ids are not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"QPON_FAVORITE_COUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"FAVORITE_COUNT\" INTEGER NOT NULL ," + // 1: favoriteCount
                "\"SYNC_TIME\" INTEGER);"); // 2: syncTime
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object object, long rowId) {
        return applyInsertedKey((QponFavoriteCount) object, rowId);
    }
    
    protected final void attachEntity(QponFavoriteCount entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * A null key leaves slot 1 unbound after clearBindings, so an insert stores NULL there and
     * SQLite generates the id. SYNC_TIME at index 3 is filled from getFavoriteId and read back
     * with setFavoriteId.
     */
    protected final void bindValues(SQLiteStatement stmt, QponFavoriteCount entity) {
        stmt.clearBindings();
 
        Long id = entity.getQponId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());
 
        Long syncTime = entity.getFavoriteId();
        if (syncTime != null) {
            stmt.bindLong(3, syncTime);
        }
    }

    /**
     * Mirror of the SQLiteStatement overload for the DatabaseStatement wrapper; both bodies must
     * stay in step.
     */
    protected final void bindValues(DatabaseStatement stmt, QponFavoriteCount entity) {
        stmt.clearBindings();
 
        Long id = entity.getQponId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCount());
 
        Long syncTime = entity.getFavoriteId();
        if (syncTime != null) {
            stmt.bindLong(3, syncTime);
        }
    }
    
    /**
     * The key comes from getQponId, the same field applyInsertedKey sets after an insert.
     */
    public Long getKey(QponFavoriteCount entity) {
        if(entity != null) {
            return entity.getQponId();
        } else {
            return null;
        }
    }

    @Override
    public QponFavoriteCount readEntity(Cursor cursor, int offset) {
        QponFavoriteCount entity = new QponFavoriteCount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // favoriteCount
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // syncTime
        );
        return entity;
    }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column can be NULL here, so it is checked before reading and a missing id comes
        // back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the generated row id through setQponId and returns it; for example, rowId 42 makes
     * getKey return 42.
     */
    protected final Long applyInsertedKey(QponFavoriteCount entity, long rowId) {
        entity.setQponId(rowId);
        return rowId;
    }

    @Override
    protected void attachEntity(Object entity) {
        attachEntity((QponFavoriteCount) entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (QponFavoriteCount) entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (QponFavoriteCount) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((QponFavoriteCount) entity);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        QponFavoriteCount e = (QponFavoriteCount) entity;
        e.setQponId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setCount(cursor.getInt(offset + 1));
        e.setFavoriteId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * An entity counts as having a key when getKey finds a non-null id, so a new object built
     * without one reports false until applyInsertedKey runs.
     */
    @Override
    protected boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

}
