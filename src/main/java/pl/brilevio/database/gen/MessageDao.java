/*
 * Maps QponDetail objects to rows of the MESSAGE table and back for greenDAO's AbstractDao, keyed
 * by a nullable Long in the autoincrementing _id column. The bindValues overloads write fields to
 * parameters 1 to 15 in createTable's column order, and the readEntity overloads read them back
 * from a cursor offset in the same order. Nullable fields are left unbound and so stored as NULL,
 * booleans are stored as 1 or 0, and dates as epoch milliseconds. An entity inserted without an id
 * gets one from SQLite, updateKeyAfterInsert copies it back, and hasKey reports whether the id is
 * set.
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
import app.catalog.QponDetail;

/**
 * DAO for table "MESSAGE".
 * Stored notifications (entity QponDetail, see ShakeEventHandler.createShake and
 * NotificationDispatcher):
 * VERSION 1 is a local notification and 2 a stored push whose JSON is in DATA.
 */
public class MessageDao extends AbstractDao<QponDetail, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity QponDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a Long, not a long, so an entity can exist with no id yet; the entity
         * property is qponId while the column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "qponId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Columns pair with entity properties by ordinal, not by name: CONTENT holds cover,
         * DEEP_LINK holds logo and RECEIVED_AT holds endDate.
         */
        public final static Property Content = new Property(2, String.class, "cover", false, "CONTENT");
        public final static Property DeepLink = new Property(3, String.class, "logo", false, "DEEP_LINK");
        public final static Property ReceivedAt = new Property(4, java.util.Date.class, "endDate", false, "RECEIVED_AT");
        /**
         * The four boolean columns map VIBES to hidden, NOTIFIED to featured, OPENED to exclusive
         * and HIDE to available; each is declared NOT NULL and stored as 1 or 0.
         */
        public final static Property Vibes = new Property(5, boolean.class, "hidden", false, "VIBES");
        public final static Property Notified = new Property(6, boolean.class, "featured", false, "NOTIFIED");
        public final static Property Opened = new Property(7, boolean.class, "exclusive", false, "OPENED");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property Hide = new Property(10, boolean.class, "available", false, "HIDE");
        /**
         * VERSION, DATA, NOTIFICATION_ID and TRACKING_LABELS hold discount, code, price and url;
         * VERSION and NOTIFICATION_ID are nullable Integers, unlike STATUS.
         */
        public final static Property Version = new Property(11, Integer.class, "discount", false, "VERSION");
        public final static Property Data = new Property(12, String.class, "code", false, "DATA");
        public final static Property NotificationId = new Property(13, Integer.class, "price", false, "NOTIFICATION_ID");
        public final static Property TrackingLabels = new Property(14, String.class, "url", false, "TRACKING_LABELS");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused even after the highest row
        // is deleted; the columns backed by primitive fields are the ones declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: qponId
                "\"TITLE\" TEXT ," + // 1: title
                "\"CONTENT\" TEXT ," + // 2: cover
                "\"DEEP_LINK\" TEXT ," + // 3: logo
                "\"RECEIVED_AT\" INTEGER ," + // 4: endDate
                "\"VIBES\" INTEGER NOT NULL ," + // 5: hidden
                "\"NOTIFIED\" INTEGER NOT NULL ," + // 6: featured
                "\"OPENED\" INTEGER NOT NULL ," + // 7: exclusive
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"DESCRIPTION\" TEXT ," + // 9: description
                "\"HIDE\" INTEGER NOT NULL ," + // 10: available
                "\"VERSION\" INTEGER ," + // 11: discount
                "\"DATA\" TEXT ," + // 12: code
                "\"NOTIFICATION_ID\" INTEGER ," + // 13: price
                "\"TRACKING_LABELS\" TEXT);"); // 14: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QponDetail entity) {
        // clearBindings turns every slot to NULL first, so a null qponId leaves slot 1 NULL and
        // SQLite assigns the next id on insert.
        stmt.clearBindings();

        Long qponId = entity.getQponId();
        if (qponId != null) {
            stmt.bindLong(1, qponId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate.getTime());
        }
        // Booleans are written as 1L or 0L; for example hidden set to true stores 1 in VIBES, and
        // false stores 0.
        stmt.bindLong(6, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(7, entity.isFeatured() ? 1L: 0L);
        stmt.bindLong(8, entity.isExclusive() ? 1L: 0L);
        // status is a primitive int, so it is bound unconditionally, matching the NOT NULL STATUS
        // column.
        stmt.bindLong(9, entity.getStatus());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
        stmt.bindLong(11, entity.isAvailable() ? 1L: 0L);

        // discount and price are Integers bound through bindLong, which widens them to long; a
        // null leaves the column NULL.
        Integer discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindLong(12, discount);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(14, price);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
     * two must change together or one path writes fields into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QponDetail entity) {
        stmt.clearBindings();

        Long qponId = entity.getQponId();
        if (qponId != null) {
            stmt.bindLong(1, qponId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(5, endDate.getTime());
        }
        stmt.bindLong(6, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(7, entity.isFeatured() ? 1L: 0L);
        stmt.bindLong(8, entity.isExclusive() ? 1L: 0L);
        stmt.bindLong(9, entity.getStatus());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
        stmt.bindLong(11, entity.isAvailable() ? 1L: 0L);

        Integer discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindLong(12, discount);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(14, price);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than 0, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QponDetail readEntity(Cursor cursor, int offset) {
        // Boolean columns are read as getShort != 0 with no isNull check, since they are NOT NULL:
        // a stored 0 reads false and any other value, say 2, reads true. With offset 2, status
        // would come from column 10.
        QponDetail entity = new QponDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // qponId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // endDate
            cursor.getShort(offset + 5) != 0, // hidden
            cursor.getShort(offset + 6) != 0, // featured
            cursor.getShort(offset + 7) != 0, // exclusive
            cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.getShort(offset + 10) != 0, // available
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // discount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // code
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // price
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QponDetail entity, int offset) {
        // Refills an existing object in place with the same column layout, so every field,
        // including the key, is overwritten by what the row holds.
        entity.setQponId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setHidden(cursor.getShort(offset + 5) != 0);
        entity.setFeatured(cursor.getShort(offset + 6) != 0);
        entity.setExclusive(cursor.getShort(offset + 7) != 0);
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvailable(cursor.getShort(offset + 10) != 0);
        entity.setDiscount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(QponDetail entity, long rowId) {
        // After an insert the new row id, say 42, becomes qponId, so later key lookups, updates
        // and deletes find this row.
        entity.setQponId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QponDetail entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getQponId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QponDetail entity) {
        // An entity built without an id reports false here until an insert fills qponId in.
        return entity.getQponId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
