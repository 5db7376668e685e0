/*
 * Implements MiscDatabase on top of Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the single seen_page table at schema version 1. clearAllTables
 * wipes that table. The invalidation tracker watches seen_page, and seenPageDao builds the DAO
 * once per database instance. The delegate writes mDatabase and reads mCallbacks, both inherited
 * from RoomDatabase, so callbacks registered on the builder run on create, open and destructive
 * migration.
 */
package pl.brilevio.database.room.misc;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dravevia.SeenPageDao;
import dravevia.SeenPageDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiscDatabase_Impl extends MiscDatabase {
    // Read without a lock on the fast path of seenPageDao. volatile makes a DAO published by
    // another thread visible there.
    private volatile SeenPageDao _seenPageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is given here. Of the two hash strings that close this call, the first
        // must equal the identity hash stored in room_master_table, or the schema is treated as
        // changed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The unique index repeats the composite primary key. Both must match the layout
                // expected in onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `seen_page` (`newspaper_id` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `expiration_timestamp` INTEGER, PRIMARY KEY(`newspaper_id`, `page_index`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_seen_page_newspaper_id_page_index` ON `seen_page` (`newspaper_id`, `page_index`)");
                // Room keeps its schema identity hash in this bookkeeping table as a single row,
                // replaced on every create.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash string passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '509f3e853931466b2ad0030dc4d19bb3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the app table is dropped; room_master_table stays and is rewritten by the
                // next createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `seen_page`");
                // mCallbacks is null when no callbacks were added to the builder, so every loop
                // over it is guarded.
                final List<? extends RoomDatabase.Callback> _callbacks = MiscDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = MiscDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // db is kept on this instance before the tracker init and the callbacks run, so both can rely on
                // it.
                MiscDatabase_Impl.this.mDatabase = db;
                MiscDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = MiscDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration and drops full-text-search sync triggers so migrations
                // can change tables freely.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, affinity, not-null flag and position in the primary
                // key. newspaper_id is 1 and page_index is 2, making the composite key;
                // expiration_timestamp is nullable with 0, so it is outside the key.
                final HashMap<String, TableInfo.Column> _columnsSeenPage = new HashMap<String, TableInfo.Column>(3);
                _columnsSeenPage.put("newspaper_id", new TableInfo.Column("newspaper_id", "INTEGER", true, 1, null, 1));
                _columnsSeenPage.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 2, null, 1));
                _columnsSeenPage.put("expiration_timestamp", new TableInfo.Column("expiration_timestamp", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysSeenPage = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSeenPage = new HashSet<TableInfo.Index>(1);
                _indicesSeenPage.add(new TableInfo.Index("index_seen_page_newspaper_id_page_index", true, Arrays.asList("newspaper_id", "page_index"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSeenPage = new TableInfo("seen_page", _columnsSeenPage, _foreignKeysSeenPage, _indicesSeenPage);
                // Reads the live schema of seen_page from the opened file. equals compares
                // columns, foreign keys and indices, so any drift in the table or its unique index
                // fails here.
                final TableInfo _existingSeenPage = TableInfo.read(db, "seen_page");
                if (!_infoSeenPage.equals(_existingSeenPage)) {
                    // RoomOpenHelper aborts the open with this message, which prints the expected
                    // and found layouts next to each other.
                    return new RoomOpenHelper.ValidationResult(false, "seen_page(pl.brilevio.database.room.misc.seenpage.SeenPageEntity).\n"
                            + " Expected:\n" + _infoSeenPage + "\n"
                            + " Found:\n" + _existingSeenPage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "509f3e853931466b2ad0030dc4d19bb3", "37f079832306176ee56243a7097ab5a3");
        // A null configuration.name gives an in-memory database; otherwise it names the database
        // file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder configuration creates the helper; the database itself is
        // opened lazily on first access.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so the table is emptied completely or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `seen_page`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead-log pages into the main file. VACUUM only runs when
            // no outer transaction is still open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text-search shadow tables and no views exist, so the tracker only observes
        // seen_page directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "seen_page");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks that every converter class listed for a DAO was provided to the builder;
        // this DAO's list comes from SeenPageDaoImpl.
        _typeConvertersMap.put(SeenPageDao.class, SeenPageDaoImpl.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Both auto-migration collections are empty, so schema upgrades rely solely on migrations
        // given to the builder.
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public SeenPageDao seenPageDao() {
        // Double-checked locking: the re-check inside the lock makes sure concurrent first callers
        // share one SeenPageDaoImpl.
        if (_seenPageDao != null) {
            return _seenPageDao;
        } else {
            synchronized(this) {
                if(_seenPageDao == null) {
                    _seenPageDao = new SeenPageDaoImpl(this);
                }
                return _seenPageDao;
            }
        }
    }
}
