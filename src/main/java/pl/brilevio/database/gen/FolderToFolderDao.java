/*
 * Maps FolderToFolder entities to and from the FOLDER_TO_FOLDER table for greenDAO's AbstractDao.
 * AbstractDao calls the overrides here to bind an entity into a statement and to rebuild one from
 * a cursor row. Binding and reading share one fixed order of eight columns, so a value a getter
 * binds comes back through the matching setter at the same position. The table has no primary key:
 * every key hook returns null or false, and only the unique index on the parent and child folder
 * ids stops duplicates. Attached entities receive the DaoSession kept from construction.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FolderToFolder;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

@SuppressWarnings("unchecked")
public class FolderToFolderDao extends AbstractDao {

    public static final String TABLENAME = "FOLDER_TO_FOLDER";

    /**
     * Kept from the constructor and handed to each entity in attachWithSession.
     */
    private DaoSession session;

    public FolderToFolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements. With ifNotExists true, a repeated call on an
        // existing schema does not fail; with false, it raises an SQL error because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_TO_FOLDER\" (" + //
                "\"RIBBON_ID\" INTEGER," + // 0: ribbonId
                "\"RANK\" INTEGER NOT NULL ," + // 1: rank
                "\"UNPACK\" INTEGER," + // 2: unpack
                "\"SORT_NAME\" TEXT," + // 3: sortName
                "\"START_DATE\" INTEGER," + // 4: startDate
                "\"END_DATE\" INTEGER," + // 5: endDate
                "\"PARENT_FOLDER_ID\" INTEGER NOT NULL ," + // 6: parentFolderId
                "\"CHILD_FOLDER_ID\" INTEGER NOT NULL );"); // 7: childFolderId
        // Inserting a second row with an equal PARENT_FOLDER_ID and CHILD_FOLDER_ID pair violates
        // this index, so the plain insert fails instead of adding a row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLDER_TO_FOLDER_PARENT_FOLDER_ID_CHILD_FOLDER_ID ON \"FOLDER_TO_FOLDER\"" +
                " (\"PARENT_FOLDER_ID\",\"CHILD_FOLDER_ID\");");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsert((FolderToFolder) entity, rowId);
    }

    protected final void attachWithSession(FolderToFolder entity) {
        // The base-class attach runs before the session is handed over; attachEntity sends every
        // attach of this DAO through here.
        super.attachEntity(entity);
        entity.attachDaoSession(session);
    }

    public Void keyOf(FolderToFolder entity) {
        return null;
    }
    
    
    /** The entity has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    protected final Void keyAfterInsert(FolderToFolder entity, long rowId) {
        // Entity has no primary key
        return null;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        attachWithSession((FolderToFolder) entity);
    }

    /** @inheritdoc */
    @Override
    public FolderToFolder readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull and become null; RANK and the two folder ids are NOT
        // NULL in the schema and are read as primitives without a check. Dates are rebuilt from
        // epoch milliseconds, so a stored 1000 becomes a Date one second after the epoch.
        FolderToFolder entity = new FolderToFolder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ribbonId
            cursor.getInt(offset + 1), // rank
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // unpack
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortName
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // startDate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // endDate
            cursor.getLong(offset + 6), // parentFolderId
            cursor.getLong(offset + 7) // childFolderId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        bindEntityValues(statement, (FolderToFolder) entity);
    }
    
    protected final void bindEntityValues(SQLiteStatement statement, FolderToFolder entity) {
        // The statement is reused across entities, so clearing first leaves every skipped null
        // field as NULL rather than the previous entity's value. Parameter indexes are one-based,
        // one above the cursor column, so END_DATE at column 5 binds at 6.
        statement.clearBindings();
 
        // Getters map to columns in schema order: getFolderId to RIBBON_ID, getType to RANK,
        // getPosition to UNPACK, getLabel to SORT_NAME, getValidFrom and getValidTo to the dates,
        // and getSourceFolderId and getTargetFolderId to the parent and child ids.
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
 
        Integer unpack = entity.getPosition();
        if (unpack != null) {
            statement.bindLong(3, unpack);
        }
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(4, sortName);
        }
 
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(5, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(6, endDate.getTime());
        }
        statement.bindLong(7, entity.getSourceFolderId());
        statement.bindLong(8, entity.getTargetFolderId());
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        bindEntityValuesStatement(statement, (FolderToFolder) entity);
    }
    
    protected final void bindEntityValuesStatement(DatabaseStatement statement, FolderToFolder entity) {
        // Mirrors bindEntityValues for greenDAO's DatabaseStatement wrapper. The two bindValues
        // overloads choose between them by statement type, so a column change must be made in
        // both.
        statement.clearBindings();
 
        Long ribbonId = entity.getFolderId();
        if (ribbonId != null) {
            statement.bindLong(1, ribbonId);
        }
        statement.bindLong(2, entity.getType());
 
        Integer unpack = entity.getPosition();
        if (unpack != null) {
            statement.bindLong(3, unpack);
        }
 
        String sortName = entity.getLabel();
        if (sortName != null) {
            statement.bindString(4, sortName);
        }
 
        java.util.Date startDate = entity.getValidFrom();
        if (startDate != null) {
            statement.bindLong(5, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getValidTo();
        if (endDate != null) {
            statement.bindLong(6, endDate.getTime());
        }
        statement.bindLong(7, entity.getSourceFolderId());
        statement.bindLong(8, entity.getTargetFolderId());
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((FolderToFolder) entity);
    }
    
    
    

    /** Properties of entity FolderToFolder.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 equal the cursor positions and are one less than the bind indexes used
         * above; the false flag marks no property as a primary key.
         */
        public final static Property RibbonId = new Property(0, Long.class, "ribbonId", false, "RIBBON_ID");
        public final static Property Rank = new Property(1, int.class, "rank", false, "RANK");
        public final static Property Unpack = new Property(2, Integer.class, "unpack", false, "UNPACK");
        public final static Property SortName = new Property(3, String.class, "sortName", false, "SORT_NAME");
        public final static Property StartDate = new Property(4, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property ParentFolderId = new Property(6, long.class, "parentFolderId", false, "PARENT_FOLDER_ID");
        public final static Property ChildFolderId = new Property(7, long.class, "childFolderId", false, "CHILD_FOLDER_ID");
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        // Refills an existing entity with the same column-to-field mapping as the constructor call
        // in the other readEntity, so the two must change together.
        FolderToFolder e = (FolderToFolder) entity;
        e.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        e.setType(cursor.getInt(offset + 1));
        e.setPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        e.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        e.setValidFrom(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        e.setValidTo(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        e.setSourceFolderId(cursor.getLong(offset + 6));
        e.setTargetFolderId(cursor.getLong(offset + 7));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // The table has no primary key column.
        return false;
    }

}
