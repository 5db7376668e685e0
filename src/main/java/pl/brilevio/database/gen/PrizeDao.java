/*
 * Maps Prize2 entities to the sixteen-column PRIZE table, keyed by _id, with several nullable
 * columns. bindValues converts each field to its column type, turning dates into epoch
 * milliseconds and leaving slots unbound for null fields. The readEntity pair reverses this from a
 * cursor, and the key methods keep the entity's id and the row id in step. attachEntity passes the
 * session to every attached entity through its attach method.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.catalog.DaoSession;
import app.catalog.Prize2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRIZE".
*/
public class PrizeDao extends AbstractDao<Prize2, Long> {

    public static final String TABLENAME = "PRIZE";
    /**
     * Properties of entity Prize2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 15 in createTable's column order; each is the cursor offset and,
         * plus one, the bind slot.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property PrizeId = new Property(1, int.class, "prizeId", false, "PRIZE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property BrandImage = new Property(4, String.class, "brandImage", false, "BRAND_IMAGE");
        /**
         * Date properties are stored as INTEGER milliseconds since the epoch: a Date whose
         * getTime() is 86400000 is written as 86400000 and read back with new Date(86400000).
         */
        public final static Property ValidDate = new Property(5, Date.class, "validDate", false, "VALID_DATE");
        public final static Property WonDate = new Property(6, Date.class, "wonDate", false, "WON_DATE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Restrictions = new Property(8, String.class, "restrictions", false, "RESTRICTIONS");
        public final static Property Code = new Property(9, String.class, "code", false, "CODE");
        public final static Property CodeInstruction = new Property(10, String.class, "codeInstruction", false, "CODE_INSTRUCTION");
        public final static Property ContainerId = new Property(11, long.class, "containerId", false, "CONTAINER_ID");
        public final static Property BrandId = new Property(12, Long.class, "brandId", false, "BRAND_ID");
        public final static Property BrandName = new Property(13, String.class, "brandName", false, "BRAND_NAME");
        public final static Property BrandBgColor = new Property(14, String.class, "brandBgColor", false, "BRAND_BG_COLOR");
        public final static Property BrandLogo = new Property(15, String.class, "brandLogo", false, "BRAND_LOGO");
    }

    private DaoSession session;


    public PrizeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the table, an index on CONTAINER_ID is created so queries that filter on that
        // column need not scan every row; the ifNotExists prefix applies to both statements.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIZE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"PRIZE_ID\" INTEGER NOT NULL ," + // 1: prizeId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"IMAGE\" TEXT NOT NULL ," + // 3: image
                "\"BRAND_IMAGE\" TEXT NOT NULL ," + // 4: brandImage
                "\"VALID_DATE\" INTEGER," + // 5: validDate
                "\"WON_DATE\" INTEGER NOT NULL ," + // 6: wonDate
                "\"DESCRIPTION\" TEXT NOT NULL ," + // 7: description
                "\"RESTRICTIONS\" TEXT NOT NULL ," + // 8: restrictions
                "\"CODE\" TEXT NOT NULL ," + // 9: code
                "\"CODE_INSTRUCTION\" TEXT NOT NULL ," + // 10: codeInstruction
                "\"CONTAINER_ID\" INTEGER NOT NULL ," + // 11: containerId
                "\"BRAND_ID\" INTEGER," + // 12: brandId
                "\"BRAND_NAME\" TEXT," + // 13: brandName
                "\"BRAND_BG_COLOR\" TEXT," + // 14: brandBgColor
                "\"BRAND_LOGO\" TEXT);"); // 15: brandLogo
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PRIZE_CONTAINER_ID ON \"PRIZE\"" +
                " (\"CONTAINER_ID\");");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Prize2 entity) {
        stmt.clearBindings();
 
        // _id is bound explicitly from getId, so the stored key is the entity's id.
        stmt.bindLong(1, entity.getId());
        // Column and getter names differ: PRIZE_ID gets getType, TITLE gets getName, IMAGE gets
        // getSubtitle and BRAND_IMAGE gets getImage, and readEntity uses the matching setters.
        stmt.bindLong(2, entity.getType());
        // Android's bindString rejects null, so name, subtitle and image must be non-null, as
        // their NOT NULL columns also require.
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getSubtitle());
        stmt.bindString(5, entity.getImage());
 
        // VALID_DATE is the only nullable date; a null start date leaves slot 6 unbound and is
        // stored as NULL.
        Date validDate = entity.getStartDate();
        if (validDate != null) {
            stmt.bindLong(6, validDate.getTime());
        }
        // WON_DATE is NOT NULL and getEndDate is dereferenced without a check, so the end date
        // must be set before binding.
        stmt.bindLong(7, entity.getEndDate().getTime());
        // DESCRIPTION, RESTRICTIONS, CODE and CODE_INSTRUCTION take the url, text, button text and
        // button url, and CONTAINER_ID takes the count.
        stmt.bindString(8, entity.getUrl());
        stmt.bindString(9, entity.getText());
        stmt.bindString(10, entity.getButtonText());
        stmt.bindString(11, entity.getButtonUrl());
        stmt.bindLong(12, entity.getCount());
 
        // The last four columns are nullable: action id, code, button code and instructions fill
        // BRAND_ID, BRAND_NAME, BRAND_BG_COLOR and BRAND_LOGO, and each is left NULL when its
        // field is null.
        Long brandId = entity.getActionId();
        if (brandId != null) {
            stmt.bindLong(13, brandId);
        }
 
        String brandName = entity.getCode();
        if (brandName != null) {
            stmt.bindString(14, brandName);
        }
 
        String brandBgColor = entity.getButtonCode();
        if (brandBgColor != null) {
            stmt.bindString(15, brandBgColor);
        }
 
        String brandLogo = entity.getInstructions();
        if (brandLogo != null) {
            stmt.bindString(16, brandLogo);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Prize2 entity) {
        // Same slots and null handling as the SQLiteStatement variant, used when the database is
        // not the standard Android backend.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getSubtitle());
        stmt.bindString(5, entity.getImage());
 
        Date validDate = entity.getStartDate();
        if (validDate != null) {
            stmt.bindLong(6, validDate.getTime());
        }
        stmt.bindLong(7, entity.getEndDate().getTime());
        stmt.bindString(8, entity.getUrl());
        stmt.bindString(9, entity.getText());
        stmt.bindString(10, entity.getButtonText());
        stmt.bindString(11, entity.getButtonUrl());
        stmt.bindLong(12, entity.getCount());
 
        Long brandId = entity.getActionId();
        if (brandId != null) {
            stmt.bindLong(13, brandId);
        }
 
        String brandName = entity.getCode();
        if (brandName != null) {
            stmt.bindString(14, brandName);
        }
 
        String brandBgColor = entity.getButtonCode();
        if (brandBgColor != null) {
            stmt.bindString(15, brandBgColor);
        }
 
        String brandLogo = entity.getInstructions();
        if (brandLogo != null) {
            stmt.bindString(16, brandLogo);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Prize2 readEntity(Cursor cursor, int offset) {
        // Only offsets 5 and 12 to 15 get isNull checks, matching the nullable columns in
        // createTable; the other columns are read directly.
        Prize2 entity = new Prize2( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // prizeId
            cursor.getString(offset + 2), // title
            cursor.getString(offset + 3), // image
            cursor.getString(offset + 4), // brandImage
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // validDate
            new java.util.Date(cursor.getLong(offset + 6)), // wonDate
            cursor.getString(offset + 7), // description
            cursor.getString(offset + 8), // restrictions
            cursor.getString(offset + 9), // code
            cursor.getString(offset + 10), // codeInstruction
            cursor.getLong(offset + 11), // containerId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // brandId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // brandName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // brandBgColor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // brandLogo
        );
        return entity;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, _id.
        return cursor.getLong(offset + 0);
    }    
    
    @Override
    protected final Long updateKeyAfterInsert(Prize2 entity, long rowId) {
        // Writes the row id back into the entity so getKey sees it; since _id is bound explicitly
        // as an INTEGER PRIMARY KEY, the row id equals the bound id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Prize2 entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected void attachEntity(Prize2 entity) {
        super.attachEntity(entity);
        // Hands the session to the entity through attach after the base class has attached it.
        entity.attach(session);
    }

    @Override
    protected void readEntity(Cursor cursor, Prize2 entity, int offset) {
        // Refills an existing entity in the same column order and with the same null checks as the
        // constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setSubtitle(cursor.getString(offset + 3));
        entity.setImage(cursor.getString(offset + 4));
        entity.setStartDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setEndDate(new java.util.Date(cursor.getLong(offset + 6)));
        entity.setUrl(cursor.getString(offset + 7));
        entity.setText(cursor.getString(offset + 8));
        entity.setButtonText(cursor.getString(offset + 9));
        entity.setButtonUrl(cursor.getString(offset + 10));
        entity.setCount(cursor.getLong(offset + 11));
        entity.setActionId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setButtonCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInstructions(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected boolean hasKey(Prize2 entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
