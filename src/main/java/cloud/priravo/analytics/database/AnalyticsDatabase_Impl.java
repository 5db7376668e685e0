/*
 * Concrete Room database for the BeaconScan, BeaconAction and ActionConversion tables.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates those tables
 * and passes lifecycle events to registered callbacks, then gives that callback to the SQLite open
 * helper factory from the configuration. clearAllTables empties all three tables in one
 * transaction, then checkpoints the write-ahead log and vacuums when no transaction is still open.
 * createInvalidationTracker registers the same three table names for change tracking. Each DAO
 * getter lazily builds one implementation, keeps it in a volatile field under the instance lock,
 * and returns that same object on every later call.
 */
package cloud.priravo.analytics.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import app.storage2.ActionConversionDaoBase;
import app.storage2.ActionConversionDaoImpl;
import app.storage2.BeaconActionDao;
import app.storage2.BeaconActionDaoImpl;
import app.storage2.BeaconScanDao;
import app.storage2.BeaconScanDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The unchecked suppression covers the raw HashSet instances passed to TableInfo in
 * onValidateSchema().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  // Null until beaconScanDao() first runs. It is volatile so that a thread reading it outside the
  // lock sees a fully published instance; the other two DAO fields follow the same rule.
  private volatile BeaconScanDao beaconScanDao;

  private volatile ActionConversionDaoBase actionConversionDao;

  private volatile BeaconActionDao beaconActionDao;

  // Builds the helper from a delegate for schema version 3 that handles creation, destructive
  // drops, lifecycle callbacks and validation. The two hash strings let RoomOpenHelper compare the
  // identity stored in the file with this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string after the delegate equals the value createAllTables() writes into room_master_table;
    // change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column here must agree with the TableInfo built in onValidateSchema(): name, type, NOT NULL and
        // primary key. Editing one side alone makes onValidateSchema() return a failed result.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconScan` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trigger` INTEGER NOT NULL, `pid` TEXT, `createdAt` INTEGER NOT NULL, `geohash` TEXT, `mac` TEXT, `rssi` INTEGER, `frequency` INTEGER, `pairingId` TEXT)");
        // actionInstanceUuid is nullable here and has no unique constraint or index, so many
        // BeaconAction rows can share one UUID, while ActionConversion allows only one row per
        // UUID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconAction` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionId` TEXT, `timeOfPresentation` INTEGER NOT NULL, `trigger` INTEGER NOT NULL, `pid` TEXT, `geohash` TEXT, `actionInstanceUuid` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActionConversion` (`type` INTEGER NOT NULL, `actionInstanceUuid` TEXT NOT NULL, `date` INTEGER NOT NULL, `geohash` TEXT, PRIMARY KEY(`actionInstanceUuid`))");
        // room_master_table holds the schema identity that RoomOpenHelper checks against the hash
        // passed to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps a single identity row, which is overwritten
        // rather than duplicated if this statement runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e15e974ec739809c0b60cf7d7b38004c')");
      }

      // Drops only the three entity tables and leaves room_master_table in place. Callbacks hear
      // of the destructive migration after the drops, in list order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BeaconScan`");
        db.execSQL("DROP TABLE IF EXISTS `BeaconAction`");
        db.execSQL("DROP TABLE IF EXISTS `ActionConversion`");
        // mCallbacks may be null, and then only the drops happen.
        if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AnalyticsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to registered callbacks in list order; it creates no tables itself.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AnalyticsDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned first, before internalInitInvalidationTracker and the callbacks are handed the database.
        AnalyticsDatabase_Impl.this.mDatabase = db;
        AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AnalyticsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty, so nothing runs before a migration.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops Room's FTS content-sync triggers after a migration; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables in the order BeaconScan, BeaconAction, ActionConversion and returns at
      // the first mismatch, so a failed call reports only one table and leaves the later ones
      // unchecked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 9 matches the nine columns in the CREATE statement. Each column's arguments are
        // name, type, NOT NULL flag, primary-key position (1 for the key, 0 otherwise) and a null
        // default value.
        final HashMap<String, TableInfo.Column> _columnsBeaconScan = new HashMap<String, TableInfo.Column>(9);
        _columnsBeaconScan.put("databaseId", new TableInfo.Column("databaseId", "INTEGER", true, 1, null, 1));
        _columnsBeaconScan.put("trigger", new TableInfo.Column("trigger", "INTEGER", true, 0, null, 1));
        _columnsBeaconScan.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsBeaconScan.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsBeaconScan.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
        _columnsBeaconScan.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, 1));
        _columnsBeaconScan.put("rssi", new TableInfo.Column("rssi", "INTEGER", false, 0, null, 1));
        _columnsBeaconScan.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, 1));
        _columnsBeaconScan.put("pairingId", new TableInfo.Column("pairingId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBeaconScan = new HashSet(0);
        final HashSet _indicesBeaconScan = new HashSet(0);
        final TableInfo _infoBeaconScan = new TableInfo("BeaconScan", _columnsBeaconScan, _foreignKeysBeaconScan, _indicesBeaconScan);
        // Reads the columns, foreign keys and indices that actually exist in the open database
        // file.
        final TableInfo _existingBeaconScan = TableInfo.read(db, "BeaconScan");
        // Example: if an existing file declared rssi as INTEGER NOT NULL, the NOT NULL flags
        // differ, equals fails, and the result carries both the expected and the found
        // descriptions.
        if (! _infoBeaconScan.equals(_existingBeaconScan)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconScan(cloud.priravo.analytics.model.BeaconScan).\n"
                  + " Expected:\n" + _infoBeaconScan + "\n"
                  + " Found:\n" + _existingBeaconScan);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconAction = new HashMap<String, TableInfo.Column>(7);
        _columnsBeaconAction.put("databaseId", new TableInfo.Column("databaseId", "INTEGER", true, 1, null, 1));
        _columnsBeaconAction.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, 1));
        _columnsBeaconAction.put("timeOfPresentation", new TableInfo.Column("timeOfPresentation", "INTEGER", true, 0, null, 1));
        _columnsBeaconAction.put("trigger", new TableInfo.Column("trigger", "INTEGER", true, 0, null, 1));
        _columnsBeaconAction.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsBeaconAction.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
        _columnsBeaconAction.put("actionInstanceUuid", new TableInfo.Column("actionInstanceUuid", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBeaconAction = new HashSet(0);
        final HashSet _indicesBeaconAction = new HashSet(0);
        final TableInfo _infoBeaconAction = new TableInfo("BeaconAction", _columnsBeaconAction, _foreignKeysBeaconAction, _indicesBeaconAction);
        final TableInfo _existingBeaconAction = TableInfo.read(db, "BeaconAction");
        if (! _infoBeaconAction.equals(_existingBeaconAction)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconAction(cloud.priravo.analytics.model.BeaconAction).\n"
                  + " Expected:\n" + _infoBeaconAction + "\n"
                  + " Found:\n" + _existingBeaconAction);
        }
        final HashMap<String, TableInfo.Column> _columnsActionConversion = new HashMap<String, TableInfo.Column>(4);
        _columnsActionConversion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // actionInstanceUuid is the primary key, matching PRIMARY KEY in createAllTables(), so each UUID has at
        // most one conversion row.
        _columnsActionConversion.put("actionInstanceUuid", new TableInfo.Column("actionInstanceUuid", "TEXT", true, 1, null, 1));
        _columnsActionConversion.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsActionConversion.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysActionConversion = new HashSet(0);
        final HashSet _indicesActionConversion = new HashSet(0);
        final TableInfo _infoActionConversion = new TableInfo("ActionConversion", _columnsActionConversion, _foreignKeysActionConversion, _indicesActionConversion);
        final TableInfo _existingActionConversion = TableInfo.read(db, "ActionConversion");
        if (! _infoActionConversion.equals(_existingActionConversion)) {
          return new RoomOpenHelper.ValidationResult(false, "ActionConversion(cloud.priravo.analytics.model.ActionConversion).\n"
                  + " Expected:\n" + _infoActionConversion + "\n"
                  + " Found:\n" + _existingActionConversion);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e15e974ec739809c0b60cf7d7b38004c", "bce39e74278e2bc685ee4feb69b745ba");
    // Uses config.name as the file name and sends every create, upgrade and open through
    // _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row but keeps the tables. assertNotMainThread makes the call fail on the main
  // thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BeaconScan`");
      _db.execSQL("DELETE FROM `BeaconAction`");
      _db.execSQL("DELETE FROM `ActionConversion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs from finally, so it also runs after a failed delete. The full checkpoint moves
      // write-ahead log pages into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables() was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the tables created in createAllTables(). There are no views or shadow tables, so both
    // maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BeaconScan","BeaconAction","ActionConversion");
  }

  // Double-checked lazy creation: the unlocked read covers the common case, and the second null
  // check under the lock stops two racing threads from each building a BeaconScanDaoImpl.
  @Override
  public BeaconScanDao beaconScanDao() {
    if (beaconScanDao != null) {
      return beaconScanDao;
    } else {
      synchronized(this) {
        if(beaconScanDao == null) {
          beaconScanDao = new BeaconScanDaoImpl(this);
        }
        return beaconScanDao;
      }
    }
  }

  @Override
  public BeaconActionDao beaconActionDao() {
    // Same double-checked pattern as beaconScanDao(), using the same instance lock.
    if (beaconActionDao != null) {
      return beaconActionDao;
    } else {
      synchronized(this) {
        if(beaconActionDao == null) {
          beaconActionDao = new BeaconActionDaoImpl(this);
        }
        return beaconActionDao;
      }
    }
  }

  @Override
  public ActionConversionDaoBase actionConversionDao() {
    // Same pattern again; because all three getters lock on this, concurrent first calls to
    // different getters run one after another.
    if (actionConversionDao != null) {
      return actionConversionDao;
    } else {
      synchronized(this) {
        if(actionConversionDao == null) {
          actionConversionDao = new ActionConversionDaoImpl(this);
        }
        return actionConversionDao;
      }
    }
  }
}
