/*
 * Binds FavoriteQpon entities to the FAVORITE_QPON table for greenDAO and builds them back from
 * query cursors. The table holds an AUTOINCREMENT key and two NOT NULL integer flags. bindValues
 * writes getQponId(), isEnabled() and isPinned() in that order, and readEntity reads them back
 * from consecutive cursor columns starting at the given offset. A null id is left unbound so
 * SQLite picks the key, which updateKeyAfterInsert then copies into the entity, and the DaoSession
 * from the constructor is stored for attachEntity.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FavoriteQpon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FAVORITE_QPON".
 */
public class FavoriteQponDao extends AbstractDao {

    /**
     * The base class uses this table name; the literal in createTable and getCreateTableSql
     * repeats it and must match.
     */
    public static final String TABLENAME = "FAVORITE_QPON";

    /**
     * Properties of entity FavoriteQpon.
     */
    public static class Properties {
        /**
         * Positions 0 to 2 must stay aligned with the SQL column order and the offsets read in
         * readEntity and readKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToSend = new Property(1, boolean.class, "toSend", false, "TO_SEND");
        public final static Property Favorite = new Property(2, boolean.class, "favorite", false, "FAVORITE");
    }

    private DaoSession daoSession;


    public FavoriteQponDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_QPON\" (" + //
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
        builder.append("\"FAVORITE_QPON\" (");

        // This is the same column text as in createTable, so a schema change made in only one
        // place makes the returned SQL disagree with the table actually created.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"TO_SEND\" INTEGER NOT NULL ,\"FAVORITE\" INTEGER NOT NULL );");

        return builder.toString();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true is what lets the base class write the database-assigned key back through
        // updateKeyAfterInsert.
        return true;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        FavoriteQpon favQpon = (FavoriteQpon) entity;
        Long result = assignKey(favQpon, rowId);
        return result;
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FavoriteQpon) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, FavoriteQpon entity) {
        // clearBindings resets all three slots, so an unbound id goes in as NULL and the
        // AUTOINCREMENT column generates it.
        stmt.clearBindings();
 
        Long id = entity.getQponId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Booleans are stored as 1L or 0L: with isEnabled() true and isPinned() false, TO_SEND
        // gets 1 and FAVORITE gets 0.
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindCompiledValues(stmt, (FavoriteQpon) entity);
    }

    protected final void bindCompiledValues(DatabaseStatement stmt, FavoriteQpon entity) {
        stmt.clearBindings();
 
        Long id = entity.getQponId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    public Long getKey(FavoriteQpon entity) {
        if(entity != null) {
            return entity.getQponId();
        } else {
            return null;
        }
    }

    @Override
    public FavoriteQpon readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so the same code works when the entity's columns start later in a
        // wider result row; getShort(...) != 0 maps 1 to true and 0 to false.
        FavoriteQpon entity = new FavoriteQpon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // toSend
            cursor.getShort(offset + 2) != 0 // favorite
        );
        return entity;
    }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
     
    @Override
    protected void attachEntity(Object entity) {        
        // The Object overload only casts, so a wrong type fails with ClassCastException before
        // anything is attached.
        FavoriteQpon favQpon = (FavoriteQpon) entity;
        attachEntity(favQpon);
    }    
    protected final Long assignKey(FavoriteQpon entity, long rowId) {
        entity.setQponId(rowId);
        return rowId;
    }
    @Override
    public Object getKey(Object entity) {
        return getKey((FavoriteQpon) entity);
    }
    
    /** Attaches the DAO session to the entity. */
    protected final void attachEntity(FavoriteQpon entity) {
        // The base class step runs first, then the entity receives the session.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FavoriteQpon e = (FavoriteQpon) entity;
        e.setQponId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setEnabled(cursor.getShort(offset + 1) != 0);
        e.setPinned(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected boolean hasKey(Object entity) {
        // True once getQponId() is non-null, as it is after assignKey has run for an insert.
        return getKey(entity) != null;
    }

}
