/*
 * Maps FolderToNewspaper entities to and from the FOLDER_TO_NEWSPAPER table for greenDAO's
 * AbstractDao. AbstractDao calls the overrides here to bind an entity into a statement and to
 * rebuild one from a cursor row. The three NOT NULL columns sit at positions 1 to 3, between
 * RIBBON_ID and the nullable text and dates, and bind and read code must keep this exact order. No
 * column is a primary key, so each key hook yields null or false, and the unique index on folder
 * and newspaper ids is the only duplicate check. Attached entities receive the DaoSession kept
 * from construction.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FolderToNewspaper;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

/** 
 * DAO for table "FOLDER_TO_NEWSPAPER".
*/
@SuppressWarnings("unchecked")
public class FolderToNewspaperDao extends AbstractDao {

    public static final String TABLENAME = "FOLDER_TO_NEWSPAPER";

    /**
     * Kept from the constructor; attachWithSession hands it to each entity after the base-class
     * attach.
     */
    private DaoSession session;

    public FolderToNewspaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index statements. With true, a repeated call on
        // an existing schema does not fail; with false, it raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_TO_NEWSPAPER\" (" + //
                "\"RIBBON_ID\" INTEGER," + // 0: ribbonId
                "\"RANK\" INTEGER NOT NULL ," + // 1: rank
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 2: folderId
                "\"NEWSPAPER_ID\" INTEGER NOT NULL ," + // 3: newspaperId
                "\"SORT_NAME\" TEXT," + // 4: sortName
                "\"PUBLISH_DATE\" INTEGER," + // 5: publishDate
                "\"START_DATE\" INTEGER," + // 6: startDate
                "\"END_DATE\" INTEGER);"); // 7: endDate
        // A second row with an equal FOLDER_ID and NEWSPAPER_ID pair violates this index, so a
        // plain insert of a duplicate pairing fails.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLDER_TO_NEWSPAPER_FOLDER_ID_NEWSPAPER_ID ON \"FOLDER_TO_NEWSPAPER\"" +
                " (\"FOLDER_ID\",\"NEWSPAPER_ID\");");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((FolderToNewspaper) entity, rowId);
    }

    protected final void attachWithSession(FolderToNewspaper entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(session);
    }

    public Void keyOf(FolderToNewspaper entity) {
        return null;
    }
    
    
    /** The entity has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    protected final Void keyAfterInsert(FolderToNewspaper entity, long rowId) {
        // Entity has no primary key
        return null;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        attachWithSession((FolderToNewspaper) entity);
    }

    /** @inheritdoc */
    @Override
    public FolderToNewspaper readEntity(Cursor cursor, int offset) {
        // Reads positions offset plus 0 to 7. RANK, FOLDER_ID and NEWSPAPER_ID are NOT NULL and
        // read as primitives; every other column passes isNull first. Each of the three dates is
        // rebuilt from epoch milliseconds, so a stored 1000 gives a Date one second after the
        // epoch.
        FolderToNewspaper entity = new FolderToNewspaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ribbonId
            cursor.getInt(offset + 1), // rank
            cursor.getLong(offset + 2), // folderId
            cursor.getLong(offset + 3), // newspaperId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sortName
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // publishDate
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // startDate
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)) // endDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        bindEntityValues(statement, (FolderToNewspaper) entity);
    }
    
    protected final void bindEntityValues(SQLiteStatement statement, FolderToNewspaper entity) {
        // Clearing the reused statement first keeps each skipped null field NULL instead of the
        // previous entity's value. Parameter indexes are one above the cursor column, so SORT_NAME
        // at column 4 binds at 5.
        statement.clearBindings();
 
        // Getters in schema order: getFolderId to RIBBON_ID, getType to RANK, getSourceFolderId to
        // FOLDER_ID, getNewspaperId to NEWSPAPER_ID, getLabel to SORT_NAME, then getPublishDate,
        // getValidFrom and getValidTo to the three date columns. readEntity uses the matching
        // setters.
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getSourceFolderId());
        statement.bindLong(4, entity.getNewspaperId());
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(5, sortName);
        }
 
        // Dates are stored as Date.getTime() milliseconds in INTEGER columns, the form both
        // readEntity methods convert back.
        java.util.Date publishDate = entity.getPublishDate();
        if (publishDate != null) {
            statement.bindLong(6, publishDate.getTime());
        }
 
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(7, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(8, endDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        bindEntityValuesStatement(statement, (FolderToNewspaper) entity);
    }
    
    protected final void bindEntityValuesStatement(DatabaseStatement statement, FolderToNewspaper entity) {
        // Mirrors bindEntityValues for the DatabaseStatement wrapper. The bindValues overloads
        // pick one by statement type, so every column change must be applied to both.
        statement.clearBindings();
 
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getSourceFolderId());
        statement.bindLong(4, entity.getNewspaperId());
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(5, sortName);
        }
 
        java.util.Date publishDate = entity.getPublishDate();
        if (publishDate != null) {
            statement.bindLong(6, publishDate.getTime());
        }
 
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(7, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(8, endDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((FolderToNewspaper) entity);
    }
    
    
    

    /** Properties of entity FolderToNewspaper.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor positions, one below the bind indexes; no property is
         * flagged as a primary key.
         */
        public final static Property RibbonId = new Property(0, Long.class, "ribbonId", false, "RIBBON_ID");
        public final static Property Rank = new Property(1, int.class, "rank", false, "RANK");
        public final static Property FolderId = new Property(2, long.class, "folderId", false, "FOLDER_ID");
        public final static Property NewspaperId = new Property(3, long.class, "newspaperId", false, "NEWSPAPER_ID");
        public final static Property SortName = new Property(4, String.class, "sortName", false, "SORT_NAME");
        public final static Property PublishDate = new Property(5, java.util.Date.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property StartDate = new Property(6, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(7, java.util.Date.class, "endDate", false, "END_DATE");
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        // Fills an existing entity with the same mapping as the constructor call in the other
        // readEntity; the two must stay aligned.
        FolderToNewspaper e = (FolderToNewspaper) entity;
        e.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setType(cursor.getInt(offset + 1));
        e.setSourceFolderId(cursor.getLong(offset + 2));
        e.setNewspaperId(cursor.getLong(offset + 3));
        e.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        e.setPublishDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        e.setValidFrom(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        e.setValidTo(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // The table has no primary key column.
        return false;
    }

}
