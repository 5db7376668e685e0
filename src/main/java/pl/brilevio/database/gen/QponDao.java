/*
 * Converts between Qpon2 objects and rows of the 31-column QPON table for greenDAO. createTable
 * builds the schema. The two bindValues overloads write an entity's fields into a prepared
 * statement by 1-based index, and the two readEntity methods rebuild or refill an entity from
 * cursor columns at offset plus ordinal. The Object-typed overrides near the end cast to Qpon2 and
 * forward to the typed methods, which lets the base class drive this DAO. Each entity passed to
 * attachEntity gets the DaoSession this DAO holds, and Dates and Booleans are stored in INTEGER
 * columns as epoch milliseconds and as 1 or 0.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.Qpon2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps Qpon entities to the QPON table. Four places share one column layout: the Properties
 * ordinals, the column order in createTable, the bind indices (ordinal + 1) and the cursor offsets
 * in readEntity (offset + ordinal). A column added or moved in one place must be changed in all four.
 */
public class QponDao extends AbstractDao {

    /**
     * Name of the table this DAO maps; the CREATE statement below spells QPON as its own literal
     * instead of reading this constant, so a rename has to change both.
     */
    public static final String TABLENAME = "QPON";

    /**
     * Keeps the session in a field of its own so attachEntity can hand it to each entity; the base
     * constructor receives the same session.
     */
    public QponDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    

    /**
     * Column metadata in ordinal order, with Id as the primary key stored in column _id. Each
     * ordinal is the cursor position readEntity reads at and one less than the bind index. Every
     * primitive type here (long, int) sits on a NOT NULL column, and every boxed type, String or
     * Date on a nullable one.
     */
    public static class Properties extends Object{
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Restrictions = new Property(3, String.class, "restrictions", false, "RESTRICTIONS");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property SortName = new Property(5, String.class, "sortName", false, "SORT_NAME");
        public final static Property StartDate = new Property(6, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(7, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property EndDateVisible = new Property(8, Boolean.class, "endDateVisible", false, "END_DATE_VISIBLE");
        public final static Property EndDateText = new Property(9, String.class, "endDateText", false, "END_DATE_TEXT");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property NeedLoggedIn = new Property(11, int.class, "needLoggedIn", false, "NEED_LOGGED_IN");
        public final static Property AvailableCount = new Property(12, Integer.class, "availableCount", false, "AVAILABLE_COUNT");
        public final static Property LimitPerUser = new Property(13, Integer.class, "limitPerUser", false, "LIMIT_PER_USER");
        public final static Property UsedCount = new Property(14, int.class, "usedCount", false, "USED_COUNT");
        public final static Property Instructions = new Property(15, String.class, "instructions", false, "INSTRUCTIONS");
        public final static Property Code = new Property(16, String.class, "code", false, "CODE");
        public final static Property Url = new Property(17, String.class, "url", false, "URL");
        public final static Property ButtonText = new Property(18, String.class, "buttonText", false, "BUTTON_TEXT");
        public final static Property IsFavorite = new Property(19, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property CompanyId = new Property(20, long.class, "companyId", false, "COMPANY_ID");
        public final static Property LastUsed = new Property(21, Long.class, "lastUsed", false, "LAST_USED");
        public final static Property Capping = new Property(22, Integer.class, "capping", false, "CAPPING");
        public final static Property WatchedCount = new Property(23, int.class, "watchedCount", false, "WATCHED_COUNT");
        public final static Property MinAge = new Property(24, Integer.class, "minAge", false, "MIN_AGE");
        public final static Property LtMinAgeQponId = new Property(25, Long.class, "ltMinAgeQponId", false, "LT_MIN_AGE_QPON_ID");
        public final static Property Price = new Property(26, Integer.class, "price", false, "PRICE");
        public final static Property PrizeActionId = new Property(27, Integer.class, "prizeActionId", false, "PRIZE_ACTION_ID");
        public final static Property UvpCurrent = new Property(28, String.class, "uvpCurrent", false, "UVP_CURRENT");
        public final static Property UvpPrevious = new Property(29, String.class, "uvpPrevious", false, "UVP_PREVIOUS");
        public final static Property UvpEnhanced = new Property(30, String.class, "uvpEnhanced", false, "UVP_ENHANCED");
    };

    /**
     * Set once by the constructor and passed to every entity in attachEntity.
     */
    private DaoSession daoSession;


    /**
     * Runs one CREATE TABLE. With ifNotExists true the statement does nothing when QPON already
     * exists; with false SQLite reports an error for an existing table. An existing table is never
     * altered here, so a column added to this statement does not appear in a table that was
     * created earlier. Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid.
     */
    public static void createTable(org.greenrobot.greendao.database.Database  db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name that follows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QPON\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"RESTRICTIONS\" TEXT," + // 3: restrictions
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"SORT_NAME\" TEXT," + // 5: sortName
                "\"START_DATE\" INTEGER," + // 6: startDate
                "\"END_DATE\" INTEGER," + // 7: endDate
                "\"END_DATE_VISIBLE\" INTEGER," + // 8: endDateVisible
                "\"END_DATE_TEXT\" TEXT," + // 9: endDateText
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"NEED_LOGGED_IN\" INTEGER NOT NULL ," + // 11: needLoggedIn
                "\"AVAILABLE_COUNT\" INTEGER," + // 12: availableCount
                "\"LIMIT_PER_USER\" INTEGER," + // 13: limitPerUser
                "\"USED_COUNT\" INTEGER NOT NULL ," + // 14: usedCount
                "\"INSTRUCTIONS\" TEXT," + // 15: instructions
                "\"CODE\" TEXT," + // 16: code
                "\"URL\" TEXT," + // 17: url
                "\"BUTTON_TEXT\" TEXT," + // 18: buttonText
                "\"IS_FAVORITE\" INTEGER," + // 19: isFavorite
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 20: companyId
                "\"LAST_USED\" INTEGER," + // 21: lastUsed
                "\"CAPPING\" INTEGER," + // 22: capping
                "\"WATCHED_COUNT\" INTEGER NOT NULL ," +
                "\"MIN_AGE\" INTEGER," +
                "\"LT_MIN_AGE_QPON_ID\" INTEGER," +
                "\"PRICE\" INTEGER," +
                "\"PRIZE_ACTION_ID\" INTEGER," +
                "\"UVP_CURRENT\" TEXT," +
                "\"UVP_PREVIOUS\" TEXT," +
                "\"UVP_ENHANCED\" TEXT" +
                ");");
    }

    /**
     * Returning true tells the base class that a Qpon2 can be changed in place, which the
     * setter-based readEntity and applyInsertedKey rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Casts and forwards the new row id, so a non-Qpon2 argument throws ClassCastException.
     */
    @Override
    protected Object updateKeyAfterInsert(Object object, long rowId) {
        return applyInsertedKey((Qpon2) object, rowId);
    }
    
    /**
     * Registers the entity with the base class first, then passes it this DAO's session through
     * attach.
     */
    protected final void attachEntity(Qpon2 entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * Fills a prepared insert or update statement using SQLite's 1-based indexes, so the column at
     * ordinal n binds at n + 1; for example, TITLE at ordinal 1 binds at index 2.
     */
    protected final void bindValues(SQLiteStatement stmt, Qpon2 entity) {
        // The statement is reused across entities. Clearing first means a null field leaves its
        // slot unbound and stored as NULL, instead of keeping the value bound for the previous
        // entity.
        stmt.clearBindings();
        // The id is a primitive long and is bound on every call, so an insert writes the entity's
        // own id and never leaves the key for SQLite to choose.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String restrictions = entity.getRestrictions();
        if (restrictions != null) {
            stmt.bindString(4, restrictions);
        }
 
        // IMAGE_URL, index 5, is filled from getCover, and both readers write it back through
        // setCover, so the pair stays symmetric.
        String imageUrl = entity.getCover();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String sortId = entity.getSortName();
        if (sortId != null) {
            stmt.bindString(6, sortId);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            // Dates are stored as epoch milliseconds so the readers can rebuild them with new
            // Date(long).
            stmt.bindLong(7, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(8, endDate.getTime());
        }
 
        Boolean endDateVisible = entity.getEndDateVisible();
        if (endDateVisible != null) {
            // Booleans become 1 or 0, and the readers turn any nonzero stored value back into
            // true.
            stmt.bindLong(9, endDateVisible ? 1L: 0L);
        }
 
        String endDateText = entity.getEndDateText();
        if (endDateText != null) {
            stmt.bindString(10, endDateText);
        }
        // TYPE and NEED_LOGGED_IN are NOT NULL columns filled from primitive getters, so they are
        // bound without a null check.
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getNeedLoggedIn());
 
        // AVAILABLE_COUNT (index 13) takes getUserCapping, and USED_COUNT (index 15) takes
        // getAvailableCount. The setter-based reader mirrors this with setUserCapping at offset 12
        // and setAvailableCount at offset 14.
        Integer availableCount = entity.getUserCapping();
        if (availableCount != null) {
            stmt.bindLong(13, availableCount);
        }
 
        Integer limitPerUser = entity.getLimitPerUser();
        if (limitPerUser != null) {
            stmt.bindLong(14, limitPerUser);
        }
        stmt.bindLong(15, entity.getAvailableCount());
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(16, instructions);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(17, code);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(19, buttonText);
        }
 
        // IS_FAVORITE, index 20, is written from getVisible and read back through setVisible.
        Boolean isFavorite = entity.getVisible();
        if (isFavorite != null) {
            stmt.bindLong(20, isFavorite ? 1L: 0L);
        }
        // COMPANY_ID is NOT NULL and is bound unconditionally from the primitive getBrandId;
        // LAST_USED at index 22 comes from getParentId.
        stmt.bindLong(21, entity.getBrandId());
 
        Long lastUsed = entity.getParentId();
        if (lastUsed != null) {
            stmt.bindLong(22, lastUsed);
        }
 
        Integer capping = entity.getCapping();
        if (capping != null) {
            stmt.bindLong(23, capping);
        }
        // WATCHED_COUNT at index 24 is bound from getMinAge, and MIN_AGE at index 25 from
        // getMinAgeLimit, matching setMinAge and setMinAgeLimit in the setter-based reader.
        stmt.bindLong(24, entity.getMinAge());
 
        Integer minAgeLimit = entity.getMinAgeLimit();
        if (minAgeLimit != null) {
            stmt.bindLong(25, minAgeLimit);
        }
 
        Long ltMinAgeQponId = entity.getLtMinAgeQponId();
        if (ltMinAgeQponId != null) {
            stmt.bindLong(26, ltMinAgeQponId);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(27, price);
        }

        Integer prizeActionId = entity.getPrizeActionId();
        if (prizeActionId != null) {
            stmt.bindLong(28, prizeActionId);
        }

        // The three UVP text columns, indexes 29 to 31, are the last in the table, so a column
        // appended after them would bind at index 32 and be read at offset + 31.
        String uvpCurrent = entity.getCurrentUvp();
        if (uvpCurrent != null) {
            stmt.bindString(29, uvpCurrent);
        }

        String uvpPrevious = entity.getPreviousUvp();
        if (uvpPrevious != null) {
            stmt.bindString(30, uvpPrevious);
        }

        String uvpEnhanced = entity.getEnhancedUvp();
        if (uvpEnhanced != null) {
            stmt.bindString(31, uvpEnhanced);
        }
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement wrapper. The two bodies must stay identical, or rows written through one
     * path would differ from rows written through the other.
     */
    protected final void bindValues(DatabaseStatement stmt, Qpon2 entity) {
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
 
        String restrictions = entity.getRestrictions();
        if (restrictions != null) {
            stmt.bindString(4, restrictions);
        }
 
        String imageUrl = entity.getCover();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String sortId = entity.getSortName();
        if (sortId != null) {
            stmt.bindString(6, sortId);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(7, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(8, endDate.getTime());
        }
 
        Boolean endDateVisible = entity.getEndDateVisible();
        if (endDateVisible != null) {
            stmt.bindLong(9, endDateVisible ? 1L: 0L);
        }
 
        String endDateText = entity.getEndDateText();
        if (endDateText != null) {
            stmt.bindString(10, endDateText);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getNeedLoggedIn());
 
        Integer availableCount = entity.getUserCapping();
        if (availableCount != null) {
            stmt.bindLong(13, availableCount);
        }
 
        Integer limitPerUser = entity.getLimitPerUser();
        if (limitPerUser != null) {
            stmt.bindLong(14, limitPerUser);
        }
        stmt.bindLong(15, entity.getAvailableCount());
 
        String instructions = entity.getInstructions();
        if (instructions != null) {
            stmt.bindString(16, instructions);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(17, code);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(19, buttonText);
        }
 
        Boolean isFavorite = entity.getVisible();
        if (isFavorite != null) {
            stmt.bindLong(20, isFavorite ? 1L: 0L);
        }
        stmt.bindLong(21, entity.getBrandId());
 
        Long lastUsed = entity.getParentId();
        if (lastUsed != null) {
            stmt.bindLong(22, lastUsed);
        }
 
        Integer capping = entity.getCapping();
        if (capping != null) {
            stmt.bindLong(23, capping);
        }
        stmt.bindLong(24, entity.getMinAge());
 
        Integer minAgeLimit = entity.getMinAgeLimit();
        if (minAgeLimit != null) {
            stmt.bindLong(25, minAgeLimit);
        }
 
        Long ltMinAgeQponId = entity.getLtMinAgeQponId();
        if (ltMinAgeQponId != null) {
            stmt.bindLong(26, ltMinAgeQponId);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(27, price);
        }

        Integer prizeActionId = entity.getPrizeActionId();
        if (prizeActionId != null) {
            stmt.bindLong(28, prizeActionId);
        }

        String uvpCurrent = entity.getCurrentUvp();
        if (uvpCurrent != null) {
            stmt.bindString(29, uvpCurrent);
        }

        String uvpPrevious = entity.getPreviousUvp();
        if (uvpPrevious != null) {
            stmt.bindString(30, uvpPrevious);
        }

        String uvpEnhanced = entity.getEnhancedUvp();
        if (uvpEnhanced != null) {
            stmt.bindString(31, uvpEnhanced);
        }
    }
    
    /**
     * Boxes the primitive id, so the result is null only when the entity itself is null.
     */
    public Long getKey(Qpon2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Builds a Qpon2 from the row starting at offset. Values are read by position, so the select
     * must list columns in Properties order. Each nullable column is checked with isNull first, so
     * a stored NULL comes back as null rather than 0 or false.
     */
    @Override
    public Qpon2 readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, so a new column needs a Qpon2 constructor parameter in
        // the matching position. The NOT NULL columns (id, type, needLoggedIn, usedCount,
        // companyId, watchedCount) are read without an isNull check. Example: with offset 0 and
        // END_DATE_VISIBLE stored as 1, getShort(8) != 0 yields true.
        Qpon2 entity = new Qpon2(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // restrictions
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sortName
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // startDate
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // endDate
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // endDateVisible
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endDateText
            cursor.getInt(offset + 10), // type
            cursor.getInt(offset + 11), // needLoggedIn
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // availableCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // limitPerUser
            cursor.getInt(offset + 14), // usedCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // instructions
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // code
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // buttonText
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isFavorite
            cursor.getLong(offset + 20), // companyId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // lastUsed
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // capping
            cursor.getInt(offset + 23), // watchedCount
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // minAge
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // ltMinAgeQponId
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // price
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // prizeActionId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29),
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30)
        );
        return entity;
    }
     
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0 without an isNull check, because the _id column is
        // declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    /**
     * Writes the SQLite row id into the entity after an insert and returns it as the key; since
     * _id is the rowid, the two are the same value, e.g. rowId 7 gives getId() == 7.
     */
    protected final Long applyInsertedKey(Qpon2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * This and the following Object-typed overrides cast and forward to the typed methods, so any
     * argument that is not a Qpon2 throws ClassCastException.
     */
    @Override
    protected void attachEntity(Object entity) {
        attachEntity((Qpon2) entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Qpon2) entity);
    }

    /**
     * Casting adapter onto the DatabaseStatement overload.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (Qpon2) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((Qpon2) entity);
    }

    /**
     * Refills an existing Qpon2 in place. It reads the same offsets as the constructor-based
     * reader and calls the setter that pairs with each getter used in bindValues, so an object
     * refreshed this way holds the same values as one built fresh from that row.
     */
    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        Qpon2 e = (Qpon2) entity;
        e.setId(cursor.getLong(offset + 0));
        e.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        e.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setRestrictions(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        e.setSortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        e.setStartDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        e.setEndDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        e.setEndDateVisible(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        e.setEndDateText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        e.setType(cursor.getInt(offset + 10));
        e.setNeedLoggedIn(cursor.getInt(offset + 11));
        e.setUserCapping(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        e.setLimitPerUser(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        e.setAvailableCount(cursor.getInt(offset + 14));
        e.setInstructions(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        e.setCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        e.setUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        e.setButtonText(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        e.setVisible(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        e.setBrandId(cursor.getLong(offset + 20));
        e.setParentId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        e.setCapping(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        e.setMinAge(cursor.getInt(offset + 23));
        e.setMinAgeLimit(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        e.setLtMinAgeQponId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        e.setPrice(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        e.setPrizeActionId(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        e.setCurrentUvp(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        e.setPreviousUvp(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        e.setEnhancedUvp(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    }

    @Override
    protected boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
