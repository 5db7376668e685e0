/*
 * Stores Ribbon2 entities in a four-column SQLite table through greenDAO's AbstractDao. The
 * columns are a Long primary key, a nullable TEXT text, and nullable INTEGER color and
 * borderColor. bindValues writes an entity's fields into a compiled statement at indexes 1 to 4,
 * and readKey and readEntity read them back from a cursor at offset plus 0 to 3. The column order
 * in createTable, Properties and these methods must therefore stay in step. Every field may be
 * null; each null is stored as SQL NULL and read back as Java null. After an insert,
 * updateKeyAfterInsert copies the SQLite row id into the entity.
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
import app.catalog.Ribbon2;

/**
 * DAO for table "RIBBON".
 * Ribbons shown on folder items (entity Ribbon2).
 */
public class RibbonDao extends AbstractDao<Ribbon2, Long> {

    public static final String TABLENAME = "RIBBON";

    /**
     * Properties of entity Ribbon2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position, and only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Color = new Property(2, Integer.class, "color", false, "COLOR");
        public final static Property BorderColor = new Property(3, Integer.class, "borderColor", false, "BORDER_COLOR");
    }

    public RibbonDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed only to the superclass and is not kept here, and no method in this
     * class attaches it to entities.
     */
    public RibbonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign _id when an entity is inserted with a null id. Without
        // ifNotExists, a second call fails because the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"RIBBON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT ," + // 1: text
                "\"COLOR\" INTEGER ," + // 2: color
                "\"BORDER_COLOR\" INTEGER);"); // 3: borderColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RIBBON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ribbon2 entity) {
        // Clearing resets all four parameters to NULL, so any field skipped below as null is
        // stored as NULL rather than as the value bound for a previous entity on a reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        Integer color = entity.getColor();
        if (color != null) {
            // The Integer is widened to long for binding. A negative value such as -1 stays -1,
            // and getInt reads it back unchanged.
            stmt.bindLong(3, color);
        }

        Integer borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindLong(4, borderColor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ribbon2 entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        Integer color = entity.getColor();
        if (color != null) {
            stmt.bindLong(3, color);
        }

        Integer borderColor = entity.getBorderColor();
        if (borderColor != null) {
            stmt.bindLong(4, borderColor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Ribbon2 readEntity(Cursor cursor, int offset) {
        // Example: the row (3, NULL, 255, NULL) gives id 3, text null, color 255 and borderColor
        // null. Each column is checked with isNull first because getInt returns a primitive and
        // can never yield null.
        Ribbon2 entity = new Ribbon2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // borderColor
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Ribbon2 entity, int offset) {
        // Refills an existing entity in place, overwriting every field, id included, from the row
        // starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBorderColor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Ribbon2 entity, long rowId) {
        // Writes the SQLite row id, e.g. 4, into the entity and returns it as the key, so later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Ribbon2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Ribbon2 entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
