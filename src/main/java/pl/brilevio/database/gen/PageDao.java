/*
 * Stores OrderedLabel entities in the keyless PAGE table and offers one lookup by newspaper id.
 * bindValues writes an entity's fields into statement slots in column order, and the readEntity
 * pair reads them back from a cursor at the same positions. findByNewspaperId builds its query
 * once and reuses it across calls. Because there is no key column, the key methods all return null
 * and hasKey returns false.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.catalog.DaoSession;
import app.catalog.OrderedLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PAGE".
*/
public class PageDao extends AbstractDao<OrderedLabel, Void> {

    public static final String TABLENAME = "PAGE";
    /**
     * Properties of entity OrderedLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Column mapping by ordinal: position goes to INDEX, label to URL, timestamp to
         * NEWSPAPER_ID and value to REDIRECT_URL, as bindValues and readEntity show.
         */
        public final static Property Index = new Property(0, int.class, "index", false, "INDEX");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property NewspaperId = new Property(2, long.class, "newspaperId", false, "NEWSPAPER_ID");
        public final static Property RedirectUrl = new Property(3, String.class, "redirectUrl", false, "REDIRECT_URL");
    }

    /**
     * Built lazily under this object's lock in findByNewspaperId and then shared by all threads.
     */
    private Query newspaperIdQuery;


    public PageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE\" (" + //
                "\"INDEX\" INTEGER NOT NULL ," + // 0: index
                "\"URL\" TEXT NOT NULL ," + // 1: url
                "\"NEWSPAPER_ID\" INTEGER NOT NULL ," + // 2: newspaperId
                "\"REDIRECT_URL\" TEXT);"); // 3: redirectUrl
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderedLabel entity) {
        stmt.clearBindings();
 
        // Slots are 1-based while property ordinals are 0-based, so slot 3 holds ordinal 2,
        // NEWSPAPER_ID.
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getLabel());
        stmt.bindLong(3, entity.getTimestamp());
 
        String redirectUrl = entity.getValue();
        // A null value leaves slot 4 unbound after clearBindings, so REDIRECT_URL, the only
        // nullable column, is stored as NULL.
        if (redirectUrl != null) {
            stmt.bindString(4, redirectUrl);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderedLabel entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPosition());
        stmt.bindString(2, entity.getLabel());
        stmt.bindLong(3, entity.getTimestamp());
 
        String redirectUrl = entity.getValue();
        if (redirectUrl != null) {
            stmt.bindString(4, redirectUrl);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public OrderedLabel readEntity(Cursor cursor, int offset) {
        // Only the nullable REDIRECT_URL goes through an isNull check; the other three columns are
        // NOT NULL and are read directly.
        OrderedLabel entity = new OrderedLabel( //
            cursor.getInt(offset + 0), // index
            cursor.getString(offset + 1), // url
            cursor.getLong(offset + 2), // newspaperId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // redirectUrl
        );
        return entity;
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override
    protected final Void updateKeyAfterInsert(OrderedLabel entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(OrderedLabel entity) {
        return null;
    }
    
    /** Lists the pages that belong to the given newspaper; the query is built once and reused. */
    public List findByNewspaperId(long newspaperId) {
        synchronized (this) {
            if (newspaperIdQuery == null) {
                QueryBuilder queryBuilder = queryBuilder();
                // The null is a placeholder; each call supplies the real value through parameter
                // 0, the only condition.
                queryBuilder.where(Properties.NewspaperId.eq(null));
                newspaperIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb the same query running on another thread.
        Query query = newspaperIdQuery.forCurrentThread();
        query.setParameter(0, newspaperId);
        // For example, newspaperId 7 returns every PAGE row whose NEWSPAPER_ID is 7, or an empty
        // list when none match.
        return query.list();
    }

    @Override
    protected void readEntity(Cursor cursor, OrderedLabel entity, int offset) {
        entity.setPosition(cursor.getInt(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected boolean hasKey(OrderedLabel entity) {
        // The table has no primary key column.
        return false;
    }

}
