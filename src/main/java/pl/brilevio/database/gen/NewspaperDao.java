/*
 * Maps NewspaperEntity objects to rows of the NEWSPAPER table and back for greenDAO's AbstractDao,
 * keyed by the primitive long newspaperId in _id. The bindValues overloads write fields to
 * parameters 1 to 12 in createTable's column order, and the readEntity overloads read them back
 * from a cursor offset in the same order. Nullable values are left unbound so they are stored as
 * NULL, dates are stored as epoch milliseconds, and nullable Booleans as 1, 0 or NULL. Each entity
 * the DAO attaches also receives the session that the two-argument constructor stored.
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
import app.catalog.NewspaperEntity;

/**
 * DAO for table "NEWSPAPER".
 * Newspapers, i.e. leaflets (entity NewspaperEntity).
 */
public class NewspaperDao extends AbstractDao<NewspaperEntity, Long> {

    public static final String TABLENAME = "NEWSPAPER";

    /**
     * Properties of entity NewspaperEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so every entity carries an id and it is bound and read with
         * no null handling.
         */
        public final static Property Id = new Property(0, long.class, "newspaperId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property SortName = new Property(3, String.class, "sortName", false, "SORT_NAME");
        public final static Property PublishDate = new Property(4, java.util.Date.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property StartDate = new Property(5, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(6, java.util.Date.class, "endDate", false, "END_DATE");
        /**
         * END_DATE_VISIBLE and IS_FAVORITE are nullable Booleans, so each stores one of three
         * states: 1, 0 or NULL.
         */
        public final static Property EndDateVisible = new Property(7, Boolean.class, "endDateVisible", false, "END_DATE_VISIBLE");
        public final static Property EndDateText = new Property(8, String.class, "endDateText", false, "END_DATE_TEXT");
        /**
         * IS_FAVORITE holds the entity's published property, written from isPublished and read
         * into setPublished.
         */
        public final static Property IsFavorite = new Property(9, Boolean.class, "published", false, "IS_FAVORITE");
        /**
         * COMPANY_ID holds brandId, a primitive long; besides _id it is the only column declared
         * NOT NULL.
         */
        public final static Property CompanyId = new Property(10, long.class, "brandId", false, "COMPANY_ID");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
    }

    /**
     * Set only by the constructor that takes a session and handed to each entity in attachEntity;
     * with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    public NewspaperDao(DaoConfig config) {
        super(config);
    }

    public NewspaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: newspaperId
                "\"TITLE\" TEXT ," + // 1: title
                "\"COVER\" TEXT ," + // 2: cover
                "\"SORT_NAME\" TEXT ," + // 3: sortName
                "\"PUBLISH_DATE\" INTEGER ," + // 4: publishDate
                "\"START_DATE\" INTEGER ," + // 5: startDate
                "\"END_DATE\" INTEGER ," + // 6: endDate
                "\"END_DATE_VISIBLE\" INTEGER ," + // 7: endDateVisible
                "\"END_DATE_TEXT\" TEXT ," + // 8: endDateText
                "\"IS_FAVORITE\" INTEGER ," + // 9: published
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 10: brandId
                "\"URL\" TEXT);"); // 11: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperEntity entity) {
        // clearBindings resets every slot to NULL first; a reused statement would otherwise carry
        // the previous entity's value into any slot this one leaves null.
        stmt.clearBindings();
        // Slot 1 gets the entity's own id, so the row is stored under that id rather than one
        // SQLite picks.
        stmt.bindLong(1, entity.getNewspaperId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(4, sortName);
        }

        // Each Date is stored as its epoch milliseconds, for example Date(5000) as 5000; a null
        // date leaves its column NULL.
        java.util.Date publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindLong(5, publishDate.getTime());
        }

        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(6, startDate.getTime());
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(7, endDate.getTime());
        }

        // The null check comes before unboxing, which would otherwise throw; true is bound as 1,
        // false as 0, and null leaves NULL.
        Boolean endDateVisible = entity.getEndDateVisible();
        if (endDateVisible != null) {
            stmt.bindLong(8, endDateVisible ? 1L: 0L);
        }

        String endDateText = entity.getEndDateText();
        if (endDateText != null) {
            stmt.bindString(9, endDateText);
        }

        Boolean published = entity.isPublished();
        if (published != null) {
            stmt.bindLong(10, published ? 1L: 0L);
        }
        // brandId is a primitive long, so it is bound unconditionally, matching the NOT NULL
        // COMPANY_ID column.
        stmt.bindLong(11, entity.getBrandId());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must keep the same order or one path writes values into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNewspaperId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(4, sortName);
        }

        java.util.Date publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindLong(5, publishDate.getTime());
        }

        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(6, startDate.getTime());
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(7, endDate.getTime());
        }

        Boolean endDateVisible = entity.getEndDateVisible();
        if (endDateVisible != null) {
            stmt.bindLong(8, endDateVisible ? 1L: 0L);
        }

        String endDateText = entity.getEndDateText();
        if (endDateText != null) {
            stmt.bindString(9, endDateText);
        }

        Boolean published = entity.isPublished();
        if (published != null) {
            stmt.bindLong(10, published ? 1L: 0L);
        }
        stmt.bindLong(11, entity.getBrandId());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
    }

    @Override
    protected final void attachEntity(NewspaperEntity entity) {
        // The superclass's attach runs first, then the entity gets the session this DAO holds,
        // which is null when the DAO was built without one.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read directly without an isNull check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public NewspaperEntity readEntity(Cursor cursor, int offset) {
        // For the nullable Boolean columns, NULL reads as null, 0 as false and any other value as
        // true; with offset 0, END_DATE_VISIBLE holding 1 is read from column 7 as true, and with
        // offset 4 it would come from column 11.
        NewspaperEntity entity = new NewspaperEntity( //
            cursor.getLong(offset + 0), // newspaperId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortName
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // publishDate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // startDate
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // endDate
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // endDateVisible
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endDateText
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // published
            cursor.getLong(offset + 10), // brandId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewspaperEntity entity, int offset) {
        // Refills an existing object in place from the same layout, so every field is overwritten,
        // with null where a nullable column is NULL.
        entity.setNewspaperId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublishDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setStartDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setEndDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setEndDateVisible(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setEndDateText(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPublished(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setBrandId(cursor.getLong(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewspaperEntity entity, long rowId) {
        // Copies the row id SQLite reports for the insert into newspaperId, which for this INTEGER
        // PRIMARY KEY table is the _id value.
        entity.setNewspaperId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewspaperEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getNewspaperId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewspaperEntity entity) {
        // Throws on every call; a primitive long id has no unset state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
