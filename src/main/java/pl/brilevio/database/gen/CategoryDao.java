/*
 * Maps Category2 entities to CATEGORY rows through greenDAO's AbstractDao. The key is a primitive
 * long that bindValues always binds, so each row's _id is whatever id the entity already carries
 * rather than one SQLite assigns. bindValues and both readEntity methods share one column order:
 * id, rank, name, icon, then IMAGE_ICON. The Properties ordinals mirror that order, and the entity
 * field behind IMAGE_ICON is displayPath.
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
import app.catalog.Category2;

/**
 * DAO for table "CATEGORY".
 * Categories (entity Category2). IMAGE_ICON (added in schema 15) holds the image URL built by
 * CategorySyncHandler.
 */
public class CategoryDao extends AbstractDao<Category2, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Rank = new Property(1, int.class, "rank", false, "RANK");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        /**
         * The entity field for this column is displayPath, while Properties.ImageIcon is the name
         * to use in query builders.
         */
        public final static Property ImageIcon = new Property(4, String.class, "displayPath", false, "IMAGE_ICON");
    }

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT and is NOT NULL, so every insert must supply it. NAME, ICON and
        // IMAGE_ICON may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"RANK\" INTEGER NOT NULL ," + // 1: rank
                "\"NAME\" TEXT ," + // 2: name
                "\"ICON\" TEXT ," + // 3: icon
                "\"IMAGE_ICON\" TEXT);"); // 4: displayPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category2 entity) {
        stmt.clearBindings();
        // The id and rank are bound unconditionally because they are primitives. The nullable
        // strings below are bound only when present, which leaves NULL otherwise.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRank());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String displayPath = entity.getDisplayPath();
        if (displayPath != null) {
            stmt.bindString(5, displayPath);
        }
    }

    /**
     * This overload mirrors the DatabaseStatement one for the platform statement, so indices 1 to
     * 5 must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category2 entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRank());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String displayPath = entity.getDisplayPath();
        if (displayPath != null) {
            stmt.bindString(5, displayPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because _id is NOT NULL, so the key always has a value.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Category2 readEntity(Cursor cursor, int offset) {
        // offset lets the same reader work on joined cursors. With offset 0, displayPath comes
        // from column 4.
        Category2 entity = new Category2( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rank
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // displayPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category2 entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setRank(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category2 entity, long rowId) {
        // _id is the row id alias, so an entity inserted with id 7 gets rowId 7 back and its id
        // does not change.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category2 entity) {
        // With a primitive id every entity has a key, so this question is not supported and the
        // call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert
        // after inserting.
        return true;
    }

}
