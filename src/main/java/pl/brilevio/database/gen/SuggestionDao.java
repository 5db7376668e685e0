/*
 * Persists Section entities as rows of the SUGGESTION table through greenDAO's AbstractDao. The
 * five columns _id, TEXT, TEXT_NORMALIZED, TYPE and NUMBER_OF_SEARCHES are bound from and read
 * into the entity's id, name, icon, position and version properties, in that order. The first
 * three may be null; TYPE and NUMBER_OF_SEARCHES are NOT NULL and are carried by a primitive int
 * and long. An insert with no id gets a row id from SQLite, which updateKeyAfterInsert writes back
 * into the entity.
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
import app.catalog.Section;

/**
 * DAO for table "SUGGESTION".
 * Search suggestions saved from the user's queries (entity Section).
 */
public class SuggestionDao extends AbstractDao<Section, Long> {

    public static final String TABLENAME = "SUGGESTION";

    /**
     * Properties of entity Section.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: readEntity adds it to the cursor offset, and
         * bindValues adds one to it for the parameter index. Only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "name", false, "TEXT");
        public final static Property TextNormalized = new Property(2, String.class, "icon", false, "TEXT_NORMALIZED");
        public final static Property Type = new Property(3, int.class, "position", false, "TYPE");
        public final static Property NumberOfSearches = new Property(4, long.class, "version", false, "NUMBER_OF_SEARCHES");
    }

    public SuggestionDao(DaoConfig config) {
        super(config);
    }

    public SuggestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive int and long on the entity always satisfy the NOT NULL on TYPE and
        // NUMBER_OF_SEARCHES. Without ifNotExists, a second call fails because the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SUGGESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT ," + // 1: name
                "\"TEXT_NORMALIZED\" TEXT ," + // 2: icon
                "\"TYPE\" INTEGER NOT NULL ," + // 3: position
                "\"NUMBER_OF_SEARCHES\" INTEGER NOT NULL);"); // 4: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUGGESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Section entity) {
        // Clearing resets all five parameters to NULL, so a null id, name or icon skipped below is
        // stored as NULL instead of keeping the value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // Position and version are primitives, so they are bound on every call; a version of 0 is
        // stored as 0, never as NULL.
        stmt.bindLong(4, entity.getPosition());
        stmt.bindLong(5, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Section entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getPosition());
        stmt.bindLong(5, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Section readEntity(Cursor cursor, int offset) {
        // Example: the row (10, NULL, NULL, 2, 42) at offset 0 gives id 10, name and icon null,
        // position 2 and version 42.
        Section entity = new Section( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getInt(offset + 3), // position
            cursor.getLong(offset + 4) // version
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Section entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt and getLong need no null check here because the table forbids NULL in TYPE and
        // NUMBER_OF_SEARCHES.
        entity.setPosition(cursor.getInt(offset + 3));
        entity.setVersion(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Section entity, long rowId) {
        // Copies the SQLite row id, e.g. 11, into the entity's id and returns it as the key for
        // this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Section entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Section entity) {
        // Dereferences entity, so it must not be null. An entity whose id is still null counts as
        // not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
