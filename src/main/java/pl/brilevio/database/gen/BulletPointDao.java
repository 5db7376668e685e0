/*
 * Maps Tag entities, used as bullet points, to BULLET_POINT rows through greenDAO's AbstractDao,
 * and serves the to-many lookup of a qpon's bullet points. Writes go through bindValues and reads
 * through readEntity. A new entity's id stays null until updateKeyAfterInsert stores the row id
 * SQLite assigned. The Tag fields name, count and updatedAt hold the text, the position and the
 * qpon id. The lookup query filters on the qpon id column and sorts by position.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.catalog.DaoSession;
import app.catalog.Tag;

/**
 * DAO for table "BULLET_POINT".
 * Bullet points of a qpon (entity Tag): text, position in the list and the owning qpon id.
 */
public class BulletPointDao extends AbstractDao<Tag, Long> {

    public static final String TABLENAME = "BULLET_POINT";

    /**
     * Properties of entity Tag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The third argument is the entity field and the last is the column: field name goes to
         * TEXT, count goes to POSITION and updatedAt goes to QPON_ID.
         */
        public final static Property Text = new Property(1, String.class, "name", false, "TEXT");
        public final static Property Position = new Property(2, int.class, "count", false, "POSITION");
        public final static Property QponId = new Property(3, long.class, "updatedAt", false, "QPON_ID");
    }

    public BulletPointDao(DaoConfig config) {
        super(config);
    }

    public BulletPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TEXT may be NULL. POSITION and QPON_ID back primitive fields and are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BULLET_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT ," + // 1: name
                "\"POSITION\" INTEGER NOT NULL ," + // 2: count
                "\"QPON_ID\" INTEGER NOT NULL);"); // 3: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BULLET_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null name leaves index 2 unbound, which stores NULL. The clearBindings call above
        // keeps the previous entity's text from leaking into this row.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getUpdatedAt());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Tag readEntity(Cursor cursor, int offset) {
        // Only the nullable id and text columns are checked with isNull. getInt and getLong read
        // the NOT NULL columns directly.
        Tag entity = new Tag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // count
            cursor.getLong(offset + 3) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setUpdatedAt(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Tag entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Tag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tag entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The query is built once on first use and then reused. Each call takes a per-thread copy
     * before setting its parameter.
     */
    private Query<Tag> qpon2_RelatedQponsQuery;

    /** Internal query to resolve the "relatedQpons" to-many relationship of Qpon2, in list order. */
    public List<Tag> _queryQpon2_RelatedQpons(long qponId) {
        // Synchronized so that two threads calling at once don't both build the query.
        synchronized (this) {
            if (qpon2_RelatedQponsQuery == null) {
                QueryBuilder<Tag> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the qpon id is filled in on each call below.
                queryBuilder.where(Properties.QponId.eq(null));
                queryBuilder.orderAsc(Properties.Position);
                qpon2_RelatedQponsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // can't change a query another thread is running. Example: qponId 42 returns the rows with
        // QPON_ID 42 ordered by POSITION, such as positions 0, 1, 2.
        Query<Tag> query = qpon2_RelatedQponsQuery.forCurrentThread();
        query.setParameter(0, qponId);
        return query.list();
    }

}
