/*
 * Maps Place entities to the PLACE table, keyed by the _id column. bindValues writes the key and
 * fields into statement slots, and the readEntity pair rebuilds or refills an entity from a
 * cursor. The key methods read and write the id so the base class can track entities by key.
 * attachEntity gives each attached entity the session.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.Place;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLACE".
*/
public class PlaceDao extends AbstractDao<Place, Long> {

    public static final String TABLENAME = "PLACE";
    /**
     * Properties of entity Place.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal sets both the cursor offset and, plus one,
         * the bind slot used below.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        /**
         * RADIUS holds the entity's kind and PARENT_ID its extra id, as bindValues and readEntity
         * map them.
         */
        public final static Property Radius = new Property(4, int.class, "radius", false, "RADIUS");
        public final static Property ParentId = new Property(5, Long.class, "parentId", false, "PARENT_ID");
    }

    private DaoSession session;


    public PlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"RADIUS\" INTEGER NOT NULL ," + // 4: radius
                "\"PARENT_ID\" INTEGER);"); // 5: parentId
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Place entity) {
        stmt.clearBindings();
 
        // The id is always bound, so the stored _id is whatever getPlaceId returns rather than a
        // value chosen by SQLite.
        stmt.bindLong(1, entity.getPlaceId());
 
        String name = entity.getName();
        // A null name leaves slot 2 unbound after clearBindings, storing NULL in the nullable NAME
        // column.
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getKind());
 
        Long parentId = entity.getExtraId();
        // The parent id works the same way: null becomes SQL NULL, and any other value is unboxed
        // into slot 6.
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Place entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPlaceId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getKind());
 
        Long parentId = entity.getExtraId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Place readEntity(Cursor cursor, int offset) {
        // The nullable NAME and PARENT_ID columns are checked with isNull first, so a stored NULL
        // comes back as null instead of a default value.
        Place entity = new Place( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3), // longitude
            cursor.getInt(offset + 4), // radius
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // parentId
        );
        return entity;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, _id, read at the given cursor offset.
        return cursor.getLong(offset + 0);
    }    
    
    @Override
    protected final Long updateKeyAfterInsert(Place entity, long rowId) {
        // Writes the SQLite row id back into the entity; because _id is an INTEGER PRIMARY KEY
        // bound explicitly, the two match, e.g. id 42 gives row id 42.
        entity.setPlaceId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Place entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getPlaceId() : null;
    }

    @Override
    protected void attachEntity(Place entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity holds the session it came through.
        entity.attachDaoSession(session);
    }

    @Override
    protected void readEntity(Cursor cursor, Place entity, int offset) {
        entity.setPlaceId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setKind(cursor.getInt(offset + 4));
        entity.setExtraId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected boolean hasKey(Place entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
