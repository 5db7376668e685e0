/*
 * Maps FolderToQpon entities to and from the FOLDER_TO_QPON table for greenDAO's AbstractDao.
 * AbstractDao calls the overrides here to bind an entity into a statement and to rebuild one from
 * a cursor row. Seven columns are bound and read in one fixed order, with the two NOT NULL ids
 * last, so each getter's value returns through the matching setter at the same position. The table
 * has no primary key, so every key hook yields null or false, and only the unique index on folder
 * and qpon ids blocks duplicate pairs. Attached entities receive the DaoSession kept from
 * construction.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FolderToQpon;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

@SuppressWarnings("unchecked")
public class FolderToQponDao extends AbstractDao {

    public static final String TABLENAME = "FOLDER_TO_QPON";

    /**
     * Set by the constructor and passed to each entity in attachWithSession after the base-class
     * attach.
     */
    private DaoSession session;

    public FolderToQponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and index statements; with false, a call on an existing schema
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_TO_QPON\" (" + //
                "\"RIBBON_ID\" INTEGER," + // 0: ribbonId
                "\"RANK\" INTEGER NOT NULL ," + // 1: rank
                "\"SORT_NAME\" TEXT," + // 2: sortName
                "\"START_DATE\" INTEGER," + // 3: startDate
                "\"END_DATE\" INTEGER," + // 4: endDate
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 5: folderId
                "\"QPON_ID\" INTEGER NOT NULL );"); // 6: qponId
        // A second row with an equal FOLDER_ID and QPON_ID pair breaks this index, so a plain
        // insert of that duplicate fails.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLDER_TO_QPON_FOLDER_ID_QPON_ID ON \"FOLDER_TO_QPON\"" +
                " (\"FOLDER_ID\",\"QPON_ID\");");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((FolderToQpon) entity, rowId);
    }

    protected final void attachWithSession(FolderToQpon entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(session);
    }

    public Void keyOf(FolderToQpon entity) {
        return null;
    }
    
    
    /** The entity has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    protected final Void keyAfterInsert(FolderToQpon entity, long rowId) {
        // Entity has no primary key
        return null;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        attachWithSession((FolderToQpon) entity);
    }

    /** @inheritdoc */
    @Override
    public FolderToQpon readEntity(Cursor cursor, int offset) {
        // Reads positions offset plus 0 to 6. RANK, FOLDER_ID and QPON_ID are NOT NULL and read as
        // primitives; the rest pass isNull. Dates come back from epoch milliseconds.
        FolderToQpon entity = new FolderToQpon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ribbonId
            cursor.getInt(offset + 1), // rank
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sortName
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // startDate
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // endDate
            cursor.getLong(offset + 5), // folderId
            cursor.getLong(offset + 6) // qponId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        bindEntityValues(statement, (FolderToQpon) entity);
    }
    
    protected final void bindEntityValues(SQLiteStatement statement, FolderToQpon entity) {
        // Clearing the reused statement first leaves each skipped null field NULL instead of the
        // previous entity's value. Bind indexes sit one above cursor columns, so FOLDER_ID at
        // column 5 binds at 6.
        statement.clearBindings();
 
        // Getters in schema order: getFolderId to RIBBON_ID, getType to RANK, getLabel to
        // SORT_NAME, getValidFrom and getValidTo to the dates, getSourceFolderId to FOLDER_ID, and
        // getQponId to QPON_ID.
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(3, sortName);
        }
 
        // Dates are bound as Date.getTime() milliseconds, matching how readEntity rebuilds them.
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(4, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(5, endDate.getTime());
        }
        statement.bindLong(6, entity.getSourceFolderId());
        statement.bindLong(7, entity.getQponId());
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        bindEntityValuesStatement(statement, (FolderToQpon) entity);
    }
    
    protected final void bindEntityValuesStatement(DatabaseStatement statement, FolderToQpon entity) {
        // Mirrors bindEntityValues for the DatabaseStatement wrapper. The bindValues overloads
        // choose by statement type, so both must change together.
        statement.clearBindings();
 
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(3, sortName);
        }
 
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(4, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(5, endDate.getTime());
        }
        statement.bindLong(6, entity.getSourceFolderId());
        statement.bindLong(7, entity.getQponId());
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((FolderToQpon) entity);
    }
    
    
    

    /** Properties of entity FolderToQpon.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 match the cursor positions; no property is flagged as a primary key.
         */
        public final static Property RibbonId = new Property(0, Long.class, "ribbonId", false, "RIBBON_ID");
        public final static Property Rank = new Property(1, int.class, "rank", false, "RANK");
        public final static Property SortName = new Property(2, String.class, "sortName", false, "SORT_NAME");
        public final static Property StartDate = new Property(3, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(4, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property FolderId = new Property(5, long.class, "folderId", false, "FOLDER_ID");
        public final static Property QponId = new Property(6, long.class, "qponId", false, "QPON_ID");
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor call in the other
        // readEntity.
        FolderToQpon e = (FolderToQpon) entity;
        e.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setType(cursor.getInt(offset + 1));
        e.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        e.setValidFrom(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        e.setValidTo(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        e.setSourceFolderId(cursor.getLong(offset + 5));
        e.setQponId(cursor.getLong(offset + 6));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // The table has no primary key column.
        return false;
    }

}
