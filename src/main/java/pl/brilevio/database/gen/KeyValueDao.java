/*
 * Maps KeyValue entities, a text key and an optional text value, to the KEY_VALUE table for
 * greenDAO's AbstractDao. The KEY column is the primary key, so keyOf, readKey, keyAfterInsert and
 * hasKey all work from that text string, never from the SQLite row id.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.KeyValue;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

@SuppressWarnings("unchecked")
public class KeyValueDao extends AbstractDao {

    public static final String TABLENAME = "KEY_VALUE";

    public KeyValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_VALUE\" (" + //
                "\"KEY\" TEXT PRIMARY KEY DESC NOT NULL UNIQUE ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
        db.execSQL("CREATE INDEX " + constraint + "IDX_KEY_VALUE_KEY ON \"KEY_VALUE\"" +
                " (\"KEY\");");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((KeyValue) entity, rowId);
    }

    public String keyOf(KeyValue entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }
    
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // KEY is NOT NULL, so column 0 is read without an isNull check.
        return cursor.getString(offset + 0);
    }
    
    protected final String keyAfterInsert(KeyValue entity, long rowId) {
        // The row id is ignored because the caller-supplied text key already identifies the row.
        return entity.getKey();
    }

    /** @inheritdoc */
    @Override
    public KeyValue readEntity(Cursor cursor, int offset) {
        // Only VALUE may be NULL, so it alone passes isNull.
        KeyValue entity = new KeyValue( //
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        bindEntityValues(statement, (KeyValue) entity);
    }
    
    protected final void bindEntityValues(SQLiteStatement statement, KeyValue entity) {
        statement.clearBindings();
        // The key is bound without a null check, since the column is NOT NULL and the primary key;
        // callers must set it before inserting. A null value leaves parameter 2 NULL after
        // clearBindings.
        statement.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            statement.bindString(2, value);
        }
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        bindEntityValuesStatement(statement, (KeyValue) entity);
    }
    
    protected final void bindEntityValuesStatement(DatabaseStatement statement, KeyValue entity) {
        // Same bindings through the DatabaseStatement wrapper; keep this in step with
        // bindEntityValues.
        statement.clearBindings();
        statement.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            statement.bindString(2, value);
        }
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((KeyValue) entity);
    }
    
    
    

    /** Properties of entity KeyValue.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Key is the only property flagged true as primary key; ordinals match cursor positions 0
         * and 1.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        KeyValue e = (KeyValue) entity;
        e.setKey(cursor.getString(offset + 0));
        e.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // An entity counts as keyed once its key string is non-null. An entity with key "theme"
        // gives true; one with a null key gives false.
        return getKey(entity) != null;
    }

}
