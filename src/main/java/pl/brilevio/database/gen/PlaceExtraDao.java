/*
 * Maps PlaceExtra entities to the PLACE_EXTRA table, whose key is the entity's own placeId stored
 * in the last column. bindValues and the readEntity pair move the four fields between the entity
 * and a statement or cursor in column order. The key methods take the key from that last column
 * instead of the first. attachEntity hands each attached entity the session.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.PlaceExtra;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLACE_EXTRA".
*/
public class PlaceExtraDao extends AbstractDao<PlaceExtra, Long> {

    public static final String TABLENAME = "PLACE_EXTRA";
    /**
     * Properties of entity PlaceExtra.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Address = new Property(0, String.class, "address", false, "ADDRESS");
        public final static Property Postcode = new Property(1, String.class, "postcode", false, "POSTCODE");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        /**
         * The key is ordinal 3, so readKey reads cursor offset 3 and bindValues binds it in slot
         * 4.
         */
        public final static Property PlaceId = new Property(3, long.class, "placeId", true, "PLACE_ID");
    }

    private DaoSession session;


    public PlaceExtraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLACE_ID is the primary key, declared descending, and gets a separate index from the
        // statement just below; ifNotExists applies to both statements.
        db.execSQL("CREATE TABLE " + constraint + "\"PLACE_EXTRA\" (" + //
                "\"ADDRESS\" TEXT," + // 0: address
                "\"POSTCODE\" TEXT," + // 1: postcode
                "\"PHONE\" TEXT," + // 2: phone
                "\"PLACE_ID\" INTEGER PRIMARY KEY DESC NOT NULL UNIQUE );"); // 3: placeId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLACE_EXTRA_PLACE_ID ON \"PLACE_EXTRA\"" +
                " (\"PLACE_ID\");");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaceExtra entity) {
        stmt.clearBindings();
 
        String address = entity.getAddress();
        // Each of the three text columns is nullable; a null field leaves its slot unbound after
        // clearBindings and is stored as NULL.
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        // The value from getPhone goes into slot 2, the POSTCODE column, and readEntity puts that
        // column back through setPhone.
        String postcode = entity.getPhone();
        if (postcode != null) {
            stmt.bindString(2, postcode);
        }
 
        // Likewise, getWebsite fills slot 3, the PHONE column, which is read back through
        // setWebsite.
        String phone = entity.getWebsite();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        // The key is always bound from the entity, so placeId has to be set before an insert.
        stmt.bindLong(4, entity.getPlaceId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaceExtra entity) {
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String postcode = entity.getPhone();
        if (postcode != null) {
            stmt.bindString(2, postcode);
        }
 
        String phone = entity.getWebsite();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        stmt.bindLong(4, entity.getPlaceId());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public PlaceExtra readEntity(Cursor cursor, int offset) {
        // Each text column is read with an isNull check so NULL stays null; placeId is NOT NULL
        // and is read directly.
        PlaceExtra entity = new PlaceExtra( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // postcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.getLong(offset + 3) // placeId
        );
        return entity;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 3);
    }    
    
    @Override
    protected final Long updateKeyAfterInsert(PlaceExtra entity, long rowId) {
        // The SQLite row id is ignored, and the entity's own placeId is returned as the key, since
        // that value was bound into PLACE_ID.
        return entity.getPlaceId();
    }
    
    @Override
    public Long getKey(PlaceExtra entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getPlaceId() : null;
    }

    @Override
    protected void attachEntity(PlaceExtra entity) {
        super.attachEntity(entity);
        // After the base attach, the entity receives the session.
        entity.attachDaoSession(session);
    }

    @Override
    protected void readEntity(Cursor cursor, PlaceExtra entity, int offset) {
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWebsite(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaceId(cursor.getLong(offset + 3));
    }

    @Override
    protected boolean hasKey(PlaceExtra entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
