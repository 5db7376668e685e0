/*
 * Maps FolderToPlace entities, two NOT NULL ids, to and from the FOLDER_TO_PLACE table for
 * greenDAO's AbstractDao, and adds a batch insert that skips rows already present.
 * getInsertStatement lazily compiles one shared INSERT OR IGNORE statement. insertAll and
 * insertBatch pass that statement to executeInsertBatch, which binds and runs each entity inside
 * one transaction while holding the statement's monitor and the identity scope lock. With no
 * primary key, the key hooks return null or false, so the unique index on the id pair is what lets
 * the IGNORE clause drop duplicates.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.FolderToPlace;

import org.greenrobot.greendao.identityscope.IdentityScope;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

@SuppressWarnings("unchecked")
public class FolderToPlaceDao extends AbstractDao {

    public static final String TABLENAME = "FOLDER_TO_PLACE";

    private DaoSession session;
    /**
     * Built lazily by getInsertStatement. It is volatile so that a statement installed by one
     * thread is fully seen by other threads reading outside the lock.
     */
    private volatile DatabaseStatement insertStatement;

    public FolderToPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Both statements get the same prefix; with true, a repeated call on an existing schema
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_TO_PLACE\" (" + //
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 0: folderId
                "\"PLACE_ID\" INTEGER NOT NULL );"); // 1: placeId
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLDER_TO_PLACE_FOLDER_ID_PLACE_ID ON FOLDER_TO_PLACE" +
                " (\"FOLDER_ID\",\"PLACE_ID\");");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return keyAfterInsertNull((FolderToPlace) entity, rowId);
    }

    protected final void attachWithSession(FolderToPlace entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(session);
    }

    public Void keyOf(FolderToPlace entity) {
        return null;
    }
    
    
    /** The entity has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    protected final Void keyAfterInsertNull(FolderToPlace entity, long rowId) {
        // Entity has no primary key
        return null;
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        attachWithSession((FolderToPlace) entity);
    }

    /** @inheritdoc */
    @Override
    public FolderToPlace readEntity(Cursor cursor, int offset) {
        // Both columns are NOT NULL, so they are read as primitives with no isNull check.
        FolderToPlace entity = new FolderToPlace( //
            cursor.getLong(offset + 0), // folderId
            cursor.getLong(offset + 1) // placeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement statement, Object entity) {
        bindEntityValues(statement, (FolderToPlace) entity);
    }
    
    protected final void bindEntityValues(SQLiteStatement statement, FolderToPlace entity) {
        // Both ids are primitives and always bound, at one-based indexes 1 and 2 for cursor
        // columns 0 and 1.
        statement.clearBindings();
        statement.bindLong(1, entity.getFolderId());
        statement.bindLong(2, entity.getPlaceId());
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement statement, Object entity) {
        bindEntityValuesStatement(statement, (FolderToPlace) entity);
    }
    
    protected final void bindEntityValuesStatement(DatabaseStatement statement, FolderToPlace entity) {
        // Same bindings through the DatabaseStatement wrapper. executeInsertBatch picks this or
        // bindEntityValues, so both must change together.
        statement.clearBindings();
        statement.bindLong(1, entity.getFolderId());
        statement.bindLong(2, entity.getPlaceId());
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return keyOf((FolderToPlace) entity);
    }
    

    /**
     * Returns the shared "INSERT OR IGNORE" statement, compiling it on first use.
     * 
     * @see FolderToPlaceDao#executeInsertBatch(DatabaseStatement, Iterable, boolean)
     */
    public DatabaseStatement getInsertStatement() {
        // Compiling happens outside the lock, and only the install is synchronized. If two threads
        // both see null and both compile, the first into the block installs its statement and the
        // second finds the field already set. The check after the block then closes the second
        // thread's copy, so one statement survives.
        if (insertStatement == null) {
            // The SQL holds one placeholder per entry of config.allColumns, in that order, which
            // the bind indexes must follow.
            String sql = SqlUtils.createSqlInsert("INSERT OR IGNORE INTO ", config.tablename, config.allColumns);
            DatabaseStatement newInsert = db.compileStatement(sql);
            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = newInsert;
                }
            }
            if (insertStatement != newInsert) {
                newInsert.close();
            }
        }
        return insertStatement;
    }
    
    private void executeInsertBatch(DatabaseStatement statement, Iterable entities, boolean setKeys) {
        // If any bind or insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back every row of this batch. An empty iterable commits an empty transaction.
        db.beginTransaction();
        try {
            // Synchronizing on the shared statement stops two batches from interleaving their
            // binds and executions on it. The identity scope lock is taken inside this monitor and
            // released in the finally before the monitor is left.
            synchronized (statement) {
                IdentityScope scope = identityScope;
                if (scope != null) {
                    scope.lock();
                }
                try{
                    // The raw path unwraps the Android SQLiteStatement and binds it with
                    // bindEntityValues. The other path binds through the DatabaseStatement wrapper.
                    if (isStandardSQLite) {
                        SQLiteStatement rawStatement = (SQLiteStatement) statement.getRawStatement();
                        for (Object entity: entities) {
                            bindEntityValues(rawStatement, (FolderToPlace) entity);
                            if (setKeys) {
                                // With setKeys true, executeInsert runs and its row id goes to
                                // updateKeyAfterInsertAndAttach. The key step here,
                                // keyAfterInsertNull, returns null and leaves the entity
                                // unchanged.
                                updateKeyAfterInsertAndAttach(entity, rawStatement.executeInsert(), false);
                            } else {
                                // Without setKeys, the row is executed with no row id read back.
                                rawStatement.execute();
                            }
                        }
                    } else {
                        for (Object entity: entities) {
                            bindEntityValuesStatement(statement, (FolderToPlace) entity);
                            if (setKeys) {
                                updateKeyAfterInsertAndAttach(entity, statement.executeInsert(), false);
                            } else {
                                statement.execute();
                            }
                        }
                    }
                } finally {
                    IdentityScope lockedScope = identityScope;
                    if (lockedScope != null) {
                        lockedScope.unlock();
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts all entities with the "INSERT OR IGNORE" statement.
     * 
     * @param entities
     */
    public void insertAll(Iterable entities) {
        // isEntityUpdateable is final and returns true, so insertAll always takes the setKeys
        // path.
        insertBatch(entities, isEntityUpdateable());
    }
    
    /**
     * Inserts the entities in one transaction with the shared "INSERT OR IGNORE" statement.
     * 
     * @param entities
     * @param setKeys whether the key is updated after each insert
     */
    public void insertBatch(Iterable entities, boolean setKeys) {
        // Every call reuses the same compiled statement from getInsertStatement.
        executeInsertBatch(getInsertStatement(), entities, setKeys);
    }

    /** Properties of entity FolderToPlace.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor positions; neither is flagged as a primary key.
         */
        public final static Property FolderId = new Property(0, long.class, "folderId", false, "FOLDER_ID");
        public final static Property PlaceId = new Property(1, long.class, "placeId", false, "PLACE_ID");
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        FolderToPlace e = (FolderToPlace) entity;
        e.setFolderId(cursor.getLong(offset + 0));
        e.setPlaceId(cursor.getLong(offset + 1));
    }

    @Override
    protected boolean hasKey(Object entity) {
        // The table has no primary key column.
        return false;
    }

}
