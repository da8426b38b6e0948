/*
 * Concrete Room database behind AppDatabase: it wires RoomOpenHelper with AppDatabaseOpenCallback
 * at schema version 3, registers the three tables for invalidation tracking, empties them on
 * request, and creates each DAO lazily once per database object.
 */
package com.sytanex.app.RoomSqlite;

import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.RoomOpenHelper;

import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDao;
import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDaoImpl;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDao;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDaoImpl;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDao;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unsynchronized first check in the getters see a fully built DAO published by
   * another thread.
   */
  private volatile PnrNumberDao pnrNumberDao;

  private volatile StationNameDao stationNameDao;

  private volatile OfflineDataDao offlineDataDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The identity hash here must equal the one createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new AppDatabaseOpenCallback(this, 3), "cfcdf3961933def26d8162b13fa22994");
    // RoomOpenHelper becomes the SQLite open callback, so create, upgrade and open events reach
    // AppDatabaseOpenCallback through it.
    final Configuration _sqliteConfig = Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Only these three tables are tracked, so observers are told of writes to these tables alone.
    return new android.arch.persistence.room.InvalidationTracker(this, "PnrNumber","StaionCodeBean","OfflineDetailsBean");
  }

  @Override
  public void clearAllTables() {
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three DELETEs share one transaction; if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls all of them back.
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `PnrNumber`");
      _db.execSQL("DELETE FROM `StaionCodeBean`");
      _db.execSQL("DELETE FROM `OfflineDetailsBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // AppDatabaseOpenCallback is no RoomDatabase subclass, so it reaches these protected members
  // of RoomDatabase through the three methods below.
  void setDatabase(android.arch.persistence.db.SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(android.arch.persistence.db.SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  java.util.List<android.arch.persistence.room.RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  @Override
  public PnrNumberDao getPnrNumberDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // check inside synchronized keeps two threads from building two DAOs.
    if (pnrNumberDao != null) {
      return pnrNumberDao;
    } else {
      synchronized(this) {
        if(pnrNumberDao == null) {
          pnrNumberDao = new PnrNumberDaoImpl(this);
        }
        return pnrNumberDao;
      }
    }
  }

  @Override
  public StationNameDao getStationNameDao() {
    if (stationNameDao != null) {
      return stationNameDao;
    } else {
      synchronized(this) {
        if(stationNameDao == null) {
          stationNameDao = new StationNameDaoImpl(this);
        }
        return stationNameDao;
      }
    }
  }

  @Override
  public OfflineDataDao getOfflineDataDao() {
    if (offlineDataDao != null) {
      return offlineDataDao;
    } else {
      synchronized(this) {
        if(offlineDataDao == null) {
          offlineDataDao = new OfflineDataDaoImpl(this);
        }
        return offlineDataDao;
      }
    }
  }
}
