/*
 * Reads and writes FavoriteNewspaper rows in FAVORITE_NEWSPAPER, a table of an auto-assigned id
 * plus two integer flags, on behalf of greenDAO's AbstractDao. Saving runs through either
 * bindValues overload, which places getNewspaperId(), isEnabled() and isPinned() in slots 1, 2 and
 * 3. Loading runs through readEntity, which builds or refills an entity from cursor columns offset
 * to offset plus 2. After an insert, the new row id is pushed into the entity by
 * updateKeyAfterInsert and assignKey, and attachEntity gives each entity the stored DaoSession.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FavoriteNewspaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FAVORITE_NEWSPAPER".
 */
public class FavoriteNewspaperDao extends AbstractDao {

    public static final String TABLENAME = "FAVORITE_NEWSPAPER";

    /**
     * Properties of entity FavoriteNewspaper.
     */
    public static class Properties {
        /**
         * Positions 0 to 2 follow the column order in the SQL and the cursor offsets in readEntity
         * and readKey.
         * Reordering one side without the others swaps fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToSend = new Property(1, boolean.class, "toSend", false, "TO_SEND");
        public final static Property Favorite = new Property(2, boolean.class, "favorite", false, "FAVORITE");
    }

    /**
     * Held so attachEntity can pass the session to each entity it attaches.
     */
    private DaoSession daoSession;


    public FavoriteNewspaperDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // This only switches between CREATE TABLE and CREATE TABLE IF NOT EXISTS; the column list
        // repeats the one in getCreateTableSql, and the two must change together.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_NEWSPAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"TO_SEND\" INTEGER NOT NULL ," + // 1: toSend
                "\"FAVORITE\" INTEGER NOT NULL );"); // 2: favorite
    }

    /** Builds the SQL statement for creating the table. */
    public static String getCreateTableSql(boolean ifNotExists) {
        StringBuilder builder = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            builder.append("IF NOT EXISTS ");
        }
        builder.append("\"FAVORITE_NEWSPAPER\" (");

        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"TO_SEND\" INTEGER NOT NULL ,\"FAVORITE\" INTEGER NOT NULL );");

        return builder.toString();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        FavoriteNewspaper favNewspaper = (FavoriteNewspaper) entity;
        Long result = assignKey(favNewspaper, rowId);
        return result;
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FavoriteNewspaper) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, FavoriteNewspaper entity) {
        // Without this, a statement reused for a second entity whose id is null would still carry
        // the first entity's id in slot 1 and write that key again.
        stmt.clearBindings();
 
        Long id = entity.getNewspaperId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slot 2 is TO_SEND from isEnabled() and slot 3 is FAVORITE from isPinned(), with true
        // stored as 1 and false as 0.
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindCompiledValues(stmt, (FavoriteNewspaper) entity);
    }

    /**
     * This copy of the SQLiteStatement version serves greenDAO's DatabaseStatement wrapper; both
     * must bind the same slots in the same order.
     */
    protected final void bindCompiledValues(DatabaseStatement stmt, FavoriteNewspaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getNewspaperId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    /**
     * Null-safe: a null entity gives null rather than an exception, and an entity whose id is not
     * yet set also gives null.
     */
    public Long getKey(FavoriteNewspaper entity) {
        if(entity != null) {
            return entity.getNewspaperId();
        } else {
            return null;
        }
    }

    @Override
    public FavoriteNewspaper readEntity(Cursor cursor, int offset) {
        FavoriteNewspaper entity = new FavoriteNewspaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // toSend
            cursor.getShort(offset + 2) != 0 // favorite
        );
        return entity;
    }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the column at offset plus 0, which must be the same column readEntity treats
        // as the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
     
    @Override
    protected void attachEntity(Object entity) {        
        FavoriteNewspaper favNewspaper = (FavoriteNewspaper) entity;
        attachEntity(favNewspaper);
    }    
    /**
     * rowId is the id SQLite gave the new row: the bound id if one was set, otherwise the
     * AUTOINCREMENT value, for example 12 when 11 was the highest ever used.
     */
    protected final Long assignKey(FavoriteNewspaper entity, long rowId) {
        entity.setNewspaperId(rowId);
        return rowId;
    }
    @Override
    public Object getKey(Object entity) {
        return getKey((FavoriteNewspaper) entity);
    }
    
    /** Attaches the DAO session to the entity. */
    protected final void attachEntity(FavoriteNewspaper entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FavoriteNewspaper e = (FavoriteNewspaper) entity;
        // Refills an existing object instead of creating one, with setters following cursor
        // offsets 0, 1 and 2; as in readEntity, any non-zero flag value reads as true.
        e.setNewspaperId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setEnabled(cursor.getShort(offset + 1) != 0);
        e.setPinned(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

}
