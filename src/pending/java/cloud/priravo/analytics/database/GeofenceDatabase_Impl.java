package cloud.priravo.analytics.database;

import room.DatabaseConfiguration;
import room.RoomOpenHelper;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import util.DBUtil;
import util.TableInfo;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.storage2.GeofenceDao;
import app.storage2.GeofenceDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDatabase_Impl extends GeofenceDatabase {
  // volatile, so the unlocked read in geofenceDao() never sees a partly built DAO.
  private volatile GeofenceDao geofenceDao;

  @Override
  protected SupportSQLiteOpenHelper h(DatabaseConfiguration config) {
    // The first string after the delegate equals the value a() writes into room_master_table;
    // change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(SupportSQLiteDatabase db) {
        // fence is the primary key, so a second row with the same fence conflicts. g() expects
        // exactly this one column.
        db.d("CREATE TABLE IF NOT EXISTS `geofences` (`fence` TEXT NOT NULL, PRIMARY KEY(`fence`))");
        db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f590c38f59e8101e6cfae934e5ee0dd3')");
      }

      @Override
      public void b(SupportSQLiteDatabase db) {
        // Only geofences is dropped; room_master_table is left in place.
        db.d("DROP TABLE IF EXISTS `geofences`");
        if (GeofenceDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase db) {
        if (GeofenceDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase db) {
        // a is assigned first, before w and the h callbacks are handed the database.
        GeofenceDatabase_Impl.this.a = db;
        GeofenceDatabase_Impl.this.w(db);
        if (GeofenceDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeofenceDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeofenceDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase db) {
      }

      @Override
      public void f(SupportSQLiteDatabase db) {
        DBUtil.b(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGeofences = new HashMap<String, TableInfo.Column>(1);
        // Must mirror the CREATE TABLE in a(). Any difference makes g() return a failed result.
        _columnsGeofences.put("fence", new TableInfo.Column("fence", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysGeofences = new HashSet(0);
        final HashSet _indicesGeofences = new HashSet(0);
        final TableInfo _infoGeofences = new TableInfo("geofences", _columnsGeofences, _foreignKeysGeofences, _indicesGeofences);
        final TableInfo _existingGeofences = TableInfo.a(db, "geofences");
        if (! _infoGeofences.equals(_existingGeofences)) {
          return new RoomOpenHelper.ValidationResult(false, "geofences(cloud.priravo.analytics.model.GeofenceModel).\n"
                  + " Expected:\n" + _infoGeofences + "\n"
                  + " Found:\n" + _existingGeofences);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f590c38f59e8101e6cfae934e5ee0dd3", "266dda684cdb950ce1212931edb116ff");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.a).c(config.b).b(_openCallback).a();
    final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only geofences is tracked, and the name must match the table created in a().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geofences");
  }

  @Override
  public GeofenceDao geofenceDao() {
    // Double-checked lazy init: at most one GeofenceDaoImpl per database instance, with no lock
    // taken once it exists.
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
