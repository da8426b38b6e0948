package com.sytanex.app.RoomSqlite;

import android.a.c.a.e;
import android.a.c.b.o;

import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDao;
import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDaoImpl;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDao;
import com.sytanex.app.RoomSqlite.Daoclasses.PnrNumberDaoImpl;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDao;
import com.sytanex.app.RoomSqlite.Daoclasses.StationNameDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
  private volatile PnrNumberDao pnrNumberDao;

  private volatile StationNameDao stationNameDao;

  private volatile OfflineDataDao offlineDataDao;

  @Override
  protected android.a.c.a.c_2 b(android.a.c.b.a_2 configuration) {
    // This hash string must match the one the open callback writes into room_master_table, and 3
    // must match the last migration step.
    final o _openHelper = new o(configuration, new AppDatabaseOpenCallback(this, 3), "cfcdf3961933def26d8162b13fa22994");
    final e _sqliteConfig = e.a(configuration.b).a(configuration.c).a(_openHelper).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected android.a.c.b.c_2 c() {
    // These three table names must match the tables created in AppDatabaseOpenCallback.
    return new android.a.c.b.c_2(this, "PnrNumber","StaionCodeBean","OfflineDetailsBean");
  }

  @Override
  public PnrNumberDao getPnrNumberDao() {
    // With double-checked locking, the volatile field lets the unlocked read see a fully built
    // DAO, and the lock keeps it to one instance.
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
