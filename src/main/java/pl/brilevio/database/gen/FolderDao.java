/*
 * Maps FolderDetail objects to the fourteen-column FOLDER table for greenDAO's AbstractDao. Unlike
 * the favourite tables, the key is a primitive long with no AUTOINCREMENT, so bindValues always
 * binds it and readEntity and readKey read it without a null check. The twelve nullable columns
 * are bound only when non-null and read back as null when the cursor holds NULL. Column position n
 * is bind slot n + 1 and cursor column offset + n in every method, so the schema, Properties, both
 * bind methods and both read methods have to change together; dates are stored as milliseconds and
 * booleans as 1 or 0.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.catalog.DaoSession;
import app.catalog.FolderDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
* DAO for table "FOLDER".
*/
public class FolderDao extends AbstractDao {

/**
 * The base class uses this name, and createTable spells it out again in its SQL.
 */
public static final String TABLENAME = "FOLDER";

/**
 * Properties of entity FolderDetail.
*/
public static class Properties {
/**
 * The id is a primitive long and the column has no AUTOINCREMENT, so every FolderDetail needs its
 * id set before insert. Positions 0 to 13 match the SQL column order and the cursor offsets in
 * readEntity.
 */
public final static Property Id = new Property(0, long.class, "id", true, "_id");
    public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
public final static Property LogoCover = new Property(5, String.class, "logoCover", false, "LOGO_COVER");
public final static Property SortName = new Property(6, String.class, "sortName", false, "SORT_NAME");
/**
 * Both dates live in INTEGER columns as epoch milliseconds, converted with Date.getTime() and new
 * Date(long).
 */
public final static Property StartDate = new Property(7, java.util.Date.class, "startDate", false, "START_DATE");
public final static Property EndDate = new Property(8, java.util.Date.class, "endDate", false, "END_DATE");
/**
 * A boxed Boolean lets IS_FAVORITE be NULL as well as 1 or 0.
 */
public final static Property IsFavorite = new Property(9, Boolean.class, "isFavorite", false, "IS_FAVORITE");
public final static Property Operator = new Property(10, String.class, "operator", false, "OPERATOR");
public final static Property Manufacturer = new Property(11, String.class, "manufacturer", false, "MANUFACTURER");
/**
 * A boxed Long, because BRAND_ID is nullable, unlike the primitive id.
 */
public final static Property BrandId = new Property(12, Long.class, "brandId", false, "BRAND_ID");
public final static Property LogoBackgroundColor = new Property(13, String.class, "logoBackgroundColor", false, "LOGO_BACKGROUND_COLOR");
}

/**
 * Kept for attachEntity, which hands it to each entity through attachDaoSession.
 */
private DaoSession daoSession;


public FolderDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
        }

/** Creates the underlying database table. */
public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses the given value as the
        // row id, and a plain INSERT of an id that already exists fails on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER\" (" + //
        "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
        "\"TYPE\" INTEGER NOT NULL ," + //1: type
        "\"TITLE\" TEXT," + //2: title
        "\"COVER\" TEXT," + //3: cover
        "\"LOGO\" TEXT," + //4: logo
        "\"LOGO_COVER\" TEXT," + //5: logoCover
        "\"SORT_NAME\" TEXT," + //6: sortName
        "\"START_DATE\" INTEGER," + //7: startDate
        "\"END_DATE\" INTEGER," + //8: endDate
        "\"IS_FAVORITE\" INTEGER," + //9: isFavorite
        "\"OPERATOR\" TEXT," + //10: operator
        "\"MANUFACTURER\" TEXT," + //11: manufacturer
        "\"BRAND_ID\" INTEGER," + //12: brandId
        "\"LOGO_BACKGROUND_COLOR\" TEXT" + //13: logoBackgroundColor
        ");");
        }

@Override
protected final boolean isEntityUpdateable() {
        // Returning true makes the base class pass the row id to updateKeyAfterInsert after an
        // insert; here that id equals the folder id that was bound.
        return true;
        }

@Override
protected Object updateKeyAfterInsert(Object entity, long rowId) {
        FolderDetail folder = (FolderDetail) entity;
        // Example: inserting a FolderDetail with id 42 gives rowId 42, because the key is the row
        // id, so setFolderId(42) leaves the entity unchanged.
        Long result = assignKey(folder, rowId);
        return result;
        }
@Override
protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FolderDetail) entity);
        }

protected final void bindValues(SQLiteStatement stmt, FolderDetail entity) {
        // Only id and type are bound unconditionally, so clearing first is what turns a skipped
        // null title, date or other field into NULL instead of the previous entity's value.
        stmt.clearBindings();

        //0: id
        stmt.bindLong(1, entity.getFolderId());
        //1: type
        stmt.bindLong(2, entity.getType());

   // Slots 3 to 7 take the five nullable text columns title, cover, logo, logoCover and sortName,
   // and a null getter result skips the bind.
   String title = entity.getTitle();
        if (title != null) {
        stmt.bindString(3, title);
        }

   String cover = entity.getCover();
        if (cover != null) {
        stmt.bindString(4, cover);
        }

   String logo = entity.getLogo();
        if (logo != null) {
        stmt.bindString(5, logo);
        }

   // LOGO_COVER is filled from getSlug() and read back through setSlug in readEntity.
   String logoCover = entity.getSlug();
        if (logoCover != null) {
        stmt.bindString(6, logoCover);
        }

   String sortName = entity.getSortName();
        if (sortName != null) {
        stmt.bindString(7, sortName);
        }
        //7: startDate
        java.util.Date startDate = entity.getStartDate();
        // Dates go in as milliseconds since the epoch: a Date with getTime() 1000 stores 1000 and
        // reads back as new Date(1000).
        if (startDate != null) {
        stmt.bindLong(8, startDate.getTime());
        }
        //8: endDate
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
        stmt.bindLong(9, endDate.getTime());
        }
        //9: isFavorite
        Boolean isFavorite = entity.getPublished();
        // IS_FAVORITE is filled from getPublished() as 1 or 0. A null value stays NULL.
        if (isFavorite != null) {
        stmt.bindLong(10, isFavorite ? 1L: 0L);
        }
        //10: operator
        String operator = entity.getOperator();
        if (operator != null) {
        stmt.bindString(11, operator);
        }
        //11: manufacturer
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
        stmt.bindString(12, manufacturer);
        }
        //12: brandId
        Long brandId = entity.getBrandId();
        // BRAND_ID is a plain nullable number with no reference constraint in the schema.
        if (brandId != null) {
        stmt.bindLong(13, brandId);
        }
        //13: logoBackgroundColor
        String logoBackgroundColor = entity.getBgColor();
        // LOGO_BACKGROUND_COLOR comes from getBgColor(), and slot 14 is the last one, matching
        // column position 13.
        if (logoBackgroundColor != null) {
        stmt.bindString(14, logoBackgroundColor);
        }
}
@Override
protected void bindValues(DatabaseStatement stmt, Object entity) {
        // Delegates to bindCompiledValues, which repeats the same fourteen bindings for greenDAO's
        // DatabaseStatement; the two methods must be edited together.
        bindCompiledValues(stmt, (FolderDetail) entity);
        }

protected final void bindCompiledValues(DatabaseStatement stmt, FolderDetail entity) {
        stmt.clearBindings();

        //0: id
        stmt.bindLong(1, entity.getFolderId());
        //1: type
        stmt.bindLong(2, entity.getType());

   String title = entity.getTitle();
        if (title != null) {
        stmt.bindString(3, title);
        }

   String cover = entity.getCover();
        if (cover != null) {
        stmt.bindString(4, cover);
        }

   String logo = entity.getLogo();
        if (logo != null) {
        stmt.bindString(5, logo);
        }

   String logoCover = entity.getSlug();
        if (logoCover != null) {
        stmt.bindString(6, logoCover);
        }

   String sortName = entity.getSortName();
        if (sortName != null) {
        stmt.bindString(7, sortName);
        }
        //7: startDate
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
        stmt.bindLong(8, startDate.getTime());
        }
        //8: endDate
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
        stmt.bindLong(9, endDate.getTime());
        }
        //9: isFavorite
        Boolean isFavorite = entity.getPublished();
        if (isFavorite != null) {
        stmt.bindLong(10, isFavorite ? 1L: 0L);
        }
        //10: operator
        String operator = entity.getOperator();
        if (operator != null) {
        stmt.bindString(11, operator);
        }
        //11: manufacturer
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
        stmt.bindString(12, manufacturer);
        }
        //12: brandId
        Long brandId = entity.getBrandId();
        if (brandId != null) {
        stmt.bindLong(13, brandId);
        }
        //13: logoBackgroundColor
        String logoBackgroundColor = entity.getBgColor();
        if (logoBackgroundColor != null) {
        stmt.bindString(14, logoBackgroundColor);
        }
        }

/**
 * A null entity yields null; otherwise the id is returned boxed.
 */
public Long getKey(FolderDetail entity) {
        if (entity != null) {
        return entity.getFolderId();
        } else {
        return null;
        }
        }

@Override
public FolderDetail readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 13. Id and type are read directly, while
        // the rest check isNull first, so a NULL number or date column becomes null rather than a
        // default value.
        FolderDetail entity = new FolderDetail( //
        cursor.getLong(offset + 0), // 0: id
        cursor.getInt(offset + 1), // 1: type
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: title
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: cover
        cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // 4: logo
        cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // 5: logoCover
        cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // 6: sortName
        cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // 7: startDate
        cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // 8: endDate
        cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // 9: isFavorite
        cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // 10: operator
        cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // 11: manufacturer
        cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // 12: brandId
        cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) //13: logoBackgroundColor
        );
        return entity;
        }

@Override
public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because the _id column is NOT NULL in the schema.
        return cursor.getLong(offset + 0);
        }

protected final Long assignKey(FolderDetail entity, long rowId) {
        entity.setFolderId(rowId);
        return rowId;
        }

@Override
protected void attachEntity(Object entity) {
        FolderDetail folder = (FolderDetail) entity;
        attachEntity(folder);
        }

@Override
public Object getKey(Object entity) {
        return getKey((FolderDetail) entity);
        }

/** Attaches the DAO session to the entity. */
protected final void attachEntity(FolderDetail entity) {
        super.attachEntity(entity);
        // Hands the stored session to the entity after the base class has attached it.
        entity.attachDaoSession(daoSession);
        }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FolderDetail e = (FolderDetail) entity;
        // This refresh path overwrites every field of an existing object, including the id, using
        // the same offsets as the creating readEntity.
        e.setFolderId(cursor.getLong(offset + 0));
        e.setType(cursor.getInt(offset + 1));
        e.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        e.setSlug(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        e.setSortName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        e.setStartDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        e.setEndDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        // IS_FAVORITE comes back through setPublished as null, as true for any non-zero value, or
        // as false.
        e.setPublished(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        e.setOperator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        e.setManufacturer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        e.setBrandId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        e.setBgColor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * Every call throws, whatever entity is passed.
     */
    @Override
    protected boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
