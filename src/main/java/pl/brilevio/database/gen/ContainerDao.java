/*
 * Maps Event objects to rows of the CONTAINER table and back for greenDAO's AbstractDao, keyed by
 * the primitive long id in the _id column. The two bindValues overloads copy an entity's fields
 * into statement parameters 1 to 8 in the column order that createTable declares. The two
 * readEntity overloads copy cursor columns back in that same order, starting at a caller-given
 * offset. A null field is left unbound and stored as SQL NULL, a NULL column reads back as null,
 * and dates travel as epoch milliseconds.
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
import app.catalog.Event;

/**
 * DAO for table "CONTAINER".
 * Prize containers (entity Event), filled by PrizeSyncer. The brand columns were added in schema
 * 18.
 */
public class ContainerDao extends AbstractDao<Event, Long> {

    public static final String TABLENAME = "CONTAINER";

    /**
     * Properties of entity Event.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long flagged as primary key, so every entity carries an id and it
         * is bound without a null check.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Columns pair with entity properties by ordinal, not by name: IMAGE holds the description
         * property, written from getDescription and read into setDescription.
         */
        public final static Property Image = new Property(2, String.class, "description", false, "IMAGE");
        public final static Property ValidDate = new Property(3, java.util.Date.class, "date", false, "VALID_DATE");
        /**
         * BRAND_ID is a nullable Long kept in categoryId; the three brand text columns after it
         * hold subtitle, imageUrl and link, in that order.
         */
        public final static Property BrandId = new Property(4, Long.class, "categoryId", false, "BRAND_ID");
        public final static Property BrandName = new Property(5, String.class, "subtitle", false, "BRAND_NAME");
        public final static Property BrandBgColor = new Property(6, String.class, "imageUrl", false, "BRAND_BG_COLOR");
        public final static Property BrandLogo = new Property(7, String.class, "link", false, "BRAND_LOGO");
    }

    public ContainerDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the superclass; this class keeps no session field and does not
     * override attachEntity.
     */
    public ContainerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTAINER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"IMAGE\" TEXT ," + // 2: description
                "\"VALID_DATE\" INTEGER ," + // 3: date
                "\"BRAND_ID\" INTEGER ," + // 4: categoryId
                "\"BRAND_NAME\" TEXT ," + // 5: subtitle
                "\"BRAND_BG_COLOR\" TEXT ," + // 6: imageUrl
                "\"BRAND_LOGO\" TEXT);"); // 7: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTAINER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Event entity) {
        // clearBindings resets every parameter to NULL first; a reused statement would otherwise
        // keep the previous entity's value in any slot this entity leaves null.
        stmt.clearBindings();
        // Slot 1 gets the entity's own id, so the insert stores that id rather than letting SQLite
        // choose one.
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        // Dates are stored as milliseconds since the epoch: a Date(1000) is bound as 1000, and
        // readEntity turns 1000 back into new Date(1000).
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(6, subtitle);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must keep the same order or one path writes values into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Event entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(6, subtitle);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Event readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so a row with other columns
        // first still reads correctly: with offset 3, title comes from column 4 and link from
        // column 10.
        Event entity = new Event( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // date
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // categoryId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subtitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Event entity, int offset) {
        // Refills an existing object in place from the same layout, setting every field, so stale
        // values are overwritten, with null where the column is NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSubtitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Event entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity; for this INTEGER PRIMARY KEY
        // table that row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Event entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Event entity) {
        // Throws on every call; a primitive long id has no unset state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
