/*
 * Maps NewspaperToPlace entities to a two-column link table and adds a batch insert path that
 * skips pairs already stored. A composite unique index keeps each pair unique. insertAll feeds
 * insertAllEntities, which takes the lazily compiled INSERT OR IGNORE statement from
 * getInsertStatement and hands it to insertAllInTransaction. That method binds each entity through
 * bindValues and then attaches it to the session through attachEntity. The table has no key
 * column, so the key methods all return null and hasKey returns false.
 */
package pl.brilevio.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.catalog.DaoSession;
import app.catalog.NewspaperToPlace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWSPAPER_TO_PLACE".
*/
public class NewspaperToPlaceDao extends AbstractDao<NewspaperToPlace, Void> {

    public static final String TABLENAME = "NEWSPAPER_TO_PLACE";
    /**
     * Properties of entity NewspaperToPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable, the bind slots 1 and 2, and the
         * cursor offsets 0 and 1 used below.
         */
        public final static Property NewspaperId = new Property(0, long.class, "newspaperId", false, "NEWSPAPER_ID");
        public final static Property PlaceId = new Property(1, long.class, "placeId", false, "PLACE_ID");
    }

    private DaoSession session;
    /**
     * Written once by getInsertStatement and then shared; volatile lets the unsynchronized null
     * check see a statement that another thread has stored.
     */
    private volatile DatabaseStatement insertStatement;


    public NewspaperToPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes on the index statement, so a call with ifNotExists true on an
        // existing schema fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on both columns is what makes INSERT OR IGNORE skip a repeated pair:
        // inserting newspaper 5 with place 9 twice leaves one row.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_TO_PLACE\" (" + //
                "\"NEWSPAPER_ID\" INTEGER NOT NULL ," + // 0: newspaperId
                "\"PLACE_ID\" INTEGER NOT NULL );"); // 1: placeId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWSPAPER_TO_PLACE_NEWSPAPER_ID_PLACE_ID ON NEWSPAPER_TO_PLACE" +
                " (\"NEWSPAPER_ID\",\"PLACE_ID\");");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperToPlace entity) {
        // Clearing first keeps values bound for a previous entity out of the reused statement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getNewspaperId());
        stmt.bindLong(2, entity.getPlaceId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperToPlace entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getNewspaperId());
        stmt.bindLong(2, entity.getPlaceId());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public NewspaperToPlace readEntity(Cursor cursor, int offset) {
        NewspaperToPlace entity = new NewspaperToPlace( //
            cursor.getLong(offset + 0), // newspaperId
            cursor.getLong(offset + 1) // placeId
        );
        return entity;
    }
    
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }

    /** Lazily compiles the shared "INSERT OR IGNORE" statement for this table. */
    public DatabaseStatement getInsertStatement() {
        if (insertStatement == null) {
            String sql = SqlUtils.createSqlInsert("INSERT OR IGNORE INTO ", config.tablename, config.allColumns);
            // The statement is compiled outside the lock, so two threads can each build one; only
            // the first to enter the synchronized block stores its copy.
            DatabaseStatement newInsertStatement = db.compileStatement(sql);
            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = newInsertStatement;
                }
            }
            // A thread whose copy lost the race closes it, so no extra compiled statement is left
            // open.
            if (insertStatement != newInsertStatement) {
                newInsertStatement.close();
            }
        }
        return insertStatement;
    }
    
    @Override
    protected final Void updateKeyAfterInsert(NewspaperToPlace entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(NewspaperToPlace entity) {
        return null;
    }
    
    public void insertAll(Iterable<NewspaperToPlace> entities) {
        // isEntityUpdateable returns true, so every inserted entity is passed to
        // updateKeyAfterInsertAndAttach.
        insertAllEntities(entities, isEntityUpdateable());
    }

    public void insertAllEntities(Iterable<NewspaperToPlace> entities, boolean setKeyAfterInsert) {
        DatabaseStatement sqlStatement = getInsertStatement();
        insertAllInTransaction(sqlStatement, entities, setKeyAfterInsert);
    }

    private void insertAllInTransaction(DatabaseStatement sqlStatement, Iterable<NewspaperToPlace>entities,
            boolean setKeyAfterInsert) {
        // All rows share one transaction: if any bind or execute throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back.
        db.beginTransaction();
        try {
            // Holding the statement's monitor stops other threads from rebinding the shared
            // statement between bindValues and execute.
            synchronized (sqlStatement) {
                IdentityScope cache = this.identityScope;
                if (cache != null) {
                    // The identity scope stays locked for the whole loop and is unlocked in the
                    // finally block, even when an insert fails.
                    cache.lock();
                }
                try {
                    if (isStandardSQLite) {
                        // On the standard Android SQLite backend the raw SQLiteStatement is used
                        // directly, bypassing the wrapper for each row.
                        SQLiteStatement statement = (SQLiteStatement) sqlStatement.getRawStatement();
                        for (NewspaperToPlace entity : entities) {
                            bindValues(statement, entity);
                            if (setKeyAfterInsert) {
                                long key = statement.executeInsert();
                                // updateKeyAfterInsert returns null for this table, so no key is
                                // derived from the row id.
                                updateKeyAfterInsertAndAttach(entity, key, false);
                            } else {
                                statement.execute();
                            }
                        }
                    } else {
                        for (NewspaperToPlace entity : entities) {
                            bindValues(sqlStatement, entity);
                            if (setKeyAfterInsert) {
                                long key = sqlStatement.executeInsert();
                                updateKeyAfterInsertAndAttach(entity, key, false);
                            } else {
                                sqlStatement.execute();
                            }
                        }
                    }
                } finally {
                    if (cache != null) {
                        cache.unlock();
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected void attachEntity(NewspaperToPlace entity) {
        super.attachEntity(entity);
        // Gives the entity a reference to the session after the base class has attached it.
        entity.attachDaoSession(session);
    }

    @Override
    protected void readEntity(Cursor cursor, NewspaperToPlace entity, int offset) {
        entity.setNewspaperId(cursor.getLong(offset + 0));
        entity.setPlaceId(cursor.getLong(offset + 1));
    }

    @Override
    protected boolean hasKey(NewspaperToPlace entity) {
        // The table has no primary key column.
        return false;
    }

}
