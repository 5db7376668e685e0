/*
 * Maps FavoriteFolder objects to rows of the three-column FAVORITE_FOLDER table for greenDAO's
 * AbstractDao. The base class calls the methods here. Writes go through bindValues, which copy the
 * entity's id and two flags into statement slots 1 to 3. Reads go through readEntity and readKey,
 * which take the same columns from cursor offsets 0 to 2. After an insert, updateKeyAfterInsert
 * stores the generated row id back into the entity, and the DaoSession given to the constructor is
 * handed to each entity in attachEntity.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FavoriteFolder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "FAVORITE_FOLDER".
 */
public class FavoriteFolderDao extends AbstractDao {

    /**
     * The same name appears in the SQL of createTable and getCreateTableSql, so renaming it in one
     * place alone points the DAO and the schema at different tables.
     */
    public static final String TABLENAME = "FAVORITE_FOLDER";

    /**
     * Properties of entity FavoriteFolder.
     */
    public static class Properties {
        /**
         * The leading numbers 0 to 2 match the column order in the SQL and the cursor offsets read
         * in readEntity and readKey, so a new column has to keep the same order everywhere.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToSend = new Property(1, boolean.class, "toSend", false, "TO_SEND");
        public final static Property Favorite = new Property(2, boolean.class, "favorite", false, "FAVORITE");
    }

    /**
     * Kept only so attachEntity can hand it to each entity; the superclass receives its own copy
     * in the constructor.
     */
    private DaoSession daoSession;


    public FavoriteFolderDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // where the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_FOLDER\" (" + //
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
        builder.append("\"FAVORITE_FOLDER\" (");

        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"TO_SEND\" INTEGER NOT NULL ,\"FAVORITE\" INTEGER NOT NULL );");

        return builder.toString();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which writes the new row
        // id into the entity.
        return true;
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        FavoriteFolder favFolder = (FavoriteFolder) entity;
        Long result = assignKey(favFolder, rowId);
        return result;
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FavoriteFolder) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, FavoriteFolder entity) {
        // A reused statement keeps earlier bindings, so clearing first makes a null id bind as
        // NULL instead of the previous row's id, and a NULL id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long id = entity.getFolderId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TO_SEND takes isEnabled() and FAVORITE takes isPinned(), each as 1 or 0; both are bound
        // on every call, so their NOT NULL constraints are always met.
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        // Both bindValues overloads must write identical slots, so a column change has to be made
        // in both.
        bindCompiledValues(stmt, (FavoriteFolder) entity);
    }

    protected final void bindCompiledValues(DatabaseStatement stmt, FavoriteFolder entity) {
        stmt.clearBindings();
 
        Long id = entity.getFolderId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isEnabled() ? 1L : 0L);
        stmt.bindLong(3, entity.isPinned() ? 1L: 0L);
    }
    public Long getKey(FavoriteFolder entity) {
        if(entity != null) {
            return entity.getFolderId();
        } else {
            return null;
        }
    }

    @Override
    public FavoriteFolder readEntity(Cursor cursor, int offset) {
        // A stored flag reads as true for any non-zero short, so 1 gives true and 0 gives false.
        FavoriteFolder entity = new FavoriteFolder( //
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
        FavoriteFolder favFolder = (FavoriteFolder) entity;
        attachEntity(favFolder);
    }    
    /**
     * Example: inserting an entity with a null id where the largest id ever used is 7 yields row
     * id 8 under AUTOINCREMENT, which is set on the entity and returned.
     */
    protected final Long assignKey(FavoriteFolder entity, long rowId) {
        entity.setFolderId(rowId);
        return rowId;
    }
    @Override
    public Object getKey(Object entity) {
        return getKey((FavoriteFolder) entity);
    }
    
    /** Attaches the DAO session to the entity. */
    protected final void attachEntity(FavoriteFolder entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FavoriteFolder e = (FavoriteFolder) entity;
        e.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setEnabled(cursor.getShort(offset + 1) != 0);
        e.setPinned(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected boolean hasKey(Object entity) {
        // True once the entity has an id, for instance after assignKey has run for an insert;
        // getKey(Object) throws ClassCastException for anything that is not a FavoriteFolder.
        return getKey(entity) != null;
    }

}
