/*
 * Concrete Room database holding one table, geofences, keyed by its only column, fence.
 * createOpenHelper supplies a delegate for schema version 2 that creates, drops and validates that
 * table and passes lifecycle events to registered callbacks. clearAllTables deletes every row in a
 * transaction, then checkpoints and, outside any open transaction, vacuums.
 * createInvalidationTracker watches the table, and geofenceDao() lazily creates one DAO under the
 * instance lock and shares it.
 */
package cloud.priravo.analytics.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.storage2.GeofenceDao;
import app.storage2.GeofenceDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDatabase_Impl extends GeofenceDatabase {
  // Null until geofenceDao() first runs; it is volatile so that the unlocked read in the getter
  // sees a fully built instance.
  private volatile GeofenceDao geofenceDao;

  // Builds the helper with the delegate, this schema's identity hash and a second legacy hash,
  // then creates it through the factory in the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string after the delegate equals the value createAllTables() writes into room_master_table;
    // change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // fence is the primary key, so a second row with the same fence conflicts. onValidateSchema() expects
        // exactly this one column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofences` (`fence` TEXT NOT NULL, PRIMARY KEY(`fence`))");
        // room_master_table is created alongside the entity table so that later opens can read the
        // stored identity.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE leaves exactly one identity row, even if this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f590c38f59e8101e6cfae934e5ee0dd3')");
      }

      // Drops only geofences, keeps room_master_table, and then notifies callbacks of the
      // destructive migration in list order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `geofences`");
        if (GeofenceDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards creation to registered callbacks; the table itself comes from
      // createAllTables().
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (GeofenceDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned first, before internalInitInvalidationTracker and the callbacks are handed the database.
        GeofenceDatabase_Impl.this.mDatabase = db;
        GeofenceDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (GeofenceDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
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

      // Builds the expected description of geofences, compares it with the file and reports either
      // success or both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 1 matches the single column; the arguments mark fence as TEXT, NOT NULL, in
        // primary-key position 1, with no default.
        final HashMap<String, TableInfo.Column> _columnsGeofences = new HashMap<String, TableInfo.Column>(1);
        // Must mirror the CREATE TABLE in createAllTables(). Any difference makes onValidateSchema() return a failed result.
        _columnsGeofences.put("fence", new TableInfo.Column("fence", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysGeofences = new HashSet(0);
        final HashSet _indicesGeofences = new HashSet(0);
        final TableInfo _infoGeofences = new TableInfo("geofences", _columnsGeofences, _foreignKeysGeofences, _indicesGeofences);
        // Reads the table as it actually exists in the open database file.
        final TableInfo _existingGeofences = TableInfo.read(db, "geofences");
        // Example: a file whose fence column allowed NULL would differ in the NOT NULL flag, so
        // the result would be a failure carrying the expected and found descriptions.
        if (! _infoGeofences.equals(_existingGeofences)) {
          return new RoomOpenHelper.ValidationResult(false, "geofences(cloud.priravo.analytics.model.GeofenceModel).\n"
                  + " Expected:\n" + _infoGeofences + "\n"
                  + " Found:\n" + _existingGeofences);
        }
        // Reached only when the single table matches.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f590c38f59e8101e6cfae934e5ee0dd3", "266dda684cdb950ce1212931edb116ff");
    // Uses config.name as the file name and sends create, upgrade and open events through
    // _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Removes all geofence rows but keeps the table; assertNotMainThread makes it fail on the main
  // thread unless main-thread queries were allowed.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `geofences`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs from finally, even after a failed delete, moving write-ahead log pages into the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only geofences is tracked, and the name must match the table created in createAllTables().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geofences");
  }

  // Double-checked lazy creation: the second null check under the lock stops racing first callers
  // from building two GeofenceDaoImpl instances.
  @Override
  public GeofenceDao geofenceDao() {
    if (geofenceDao != null) {
      return geofenceDao;
    } else {
      synchronized(this) {
        if(geofenceDao == null) {
          geofenceDao = new GeofenceDaoImpl(this);
        }
        return geofenceDao;
      }
    }
  }
}
