/*
 * Maps BrowsingHistory entities to rows of BROWSING_HISTORY through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into insert or
 * update statements, readEntity builds or refills an entity from a cursor, and
 * updateKeyAfterInsert writes the generated row id back. The id is a nullable Long, so a new
 * entity carries no key until SQLite assigns one on insert. All of these share one column order:
 * Properties ordinal n is bind index n+1 and cursor column offset+n.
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
import app.catalog.BrowsingHistory;

/**
 * DAO for table "BROWSING_HISTORY".
 * Entries of the recently viewed list: one row per visit of a qpon (type 0) or newspaper (type 1).
 */
public class BrowsingHistoryDao extends AbstractDao<BrowsingHistory, Long> {

    public static final String TABLENAME = "BROWSING_HISTORY";

    /**
     * Properties of entity BrowsingHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and bindValues and readEntity rely on it, so
         * reordering these properties breaks both.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ElementId = new Property(1, long.class, "elementId", false, "ELEMENT_ID");
        public final static Property Type = new Property(2, long.class, "type", false, "TYPE");
        public final static Property LastViewedTime = new Property(3, long.class, "lastViewedTime", false, "LAST_VIEWED_TIME");
    }

    public BrowsingHistoryDao(DaoConfig config) {
        super(config);
    }

    public BrowsingHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from handing out the id of a deleted row again. The other
        // columns are NOT NULL because the entity holds them as primitive longs.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSING_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ELEMENT_ID\" INTEGER NOT NULL ," + // 1: elementId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LAST_VIEWED_TIME\" INTEGER NOT NULL);"); // 3: lastViewedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSING_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowsingHistory entity) {
        // The statement is reused between entities. Without clearing, a null id would reuse the
        // previous entity's id instead of leaving the column NULL for SQLite to fill.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getElementId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLastViewedTime());
    }

    /**
     * This overload does the same binding for the platform statement type, so the two overloads
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowsingHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getElementId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLastViewedTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in a joined cursor. With offset 4, id is
        // read from column 4 and lastViewedTime from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrowsingHistory readEntity(Cursor cursor, int offset) {
        BrowsingHistory entity = new BrowsingHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // elementId
            cursor.getLong(offset + 2), // type
            cursor.getLong(offset + 3) // lastViewedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrowsingHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setElementId(cursor.getLong(offset + 1));
        entity.setType(cursor.getLong(offset + 2));
        entity.setLastViewedTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BrowsingHistory entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the insert's row id is the new _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrowsingHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrowsingHistory entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after an insert.
        return true;
    }

}
