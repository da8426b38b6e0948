package com.sytanex.app.RoomSqlite;

import android.a.c.b.b.e;
import android.a.c.b.p;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the version 3 schema for AppDatabase_Impl, with drop, create, open and validation steps
 * for its three tables.
 */
class AppDatabaseOpenCallback extends p{
    final AppDatabase_Impl database;

    AppDatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database=database;
    }

    @Override
    public void a(android.a.c.a.b_2 db) {
        // IF EXISTS lets this run on an empty or partly built database without failing, but every
        // stored row is lost.
        db.c("DROP TABLE IF EXISTS `PnrNumber`");
        db.c("DROP TABLE IF EXISTS `StaionCodeBean`");
        db.c("DROP TABLE IF EXISTS `OfflineDetailsBean`");

    }

    @Override
    public void b(android.a.c.a.b_2 db) {
        // IF NOT EXISTS makes these statements harmless to repeat. The columns here must equal
        // those checked in e(), or validation throws.
        db.c("CREATE TABLE IF NOT EXISTS `PnrNumber` (`pnrNo` TEXT NOT NULL, PRIMARY KEY(`pnrNo`))");
        db.c("CREATE TABLE IF NOT EXISTS `StaionCodeBean` (`name` TEXT, `code` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // These are 13 columns, matching the 13 entries e() expects for OfflineDetailsBean.
        db.c("CREATE TABLE IF NOT EXISTS `OfflineDetailsBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trainNo` TEXT, `trainName` TEXT, `seq` TEXT, `arrivalTime` TEXT, `departureTime` TEXT, `distance` TEXT, `fromStation` TEXT, `fromStationCode` TEXT, `toStation` TEXT, `toStationCode` TEXT, `cStationCode` TEXT, `cStation` TEXT)");
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 however often this runs, and its hash
        // must equal the string in AppDatabase_Impl.
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cfcdf3961933def26d8162b13fa22994\")");

    }

    @Override
    public void c(android.a.c.a.b_2 db) {
        // The connection is assigned before a(db) runs and before any entry in database.b receives
        // it, so keep this order.
        database.a = db;
        database.a(db);
        // database.b may be null, and then no entry is notified.
        if (database.b != null) {
            for (int i = 0, _size = database.b.size(); i < _size; i++) {
                database.b.get(i).b(db);
            }
        }

    }

    @Override
    protected void d(android.a.c.a.b_2 db) {
        // This uses the same null guard as c(), but each entry gets a(db) here instead of b(db).
        if (database.b != null) {
            for (int i = 0, _size = database.b.size(); i < _size; i++) {
                database.b.get(i).a(db);
            }
        }
    }

    /**
     * Compares each expected table with what db actually holds and throws IllegalStateException
     * naming the first mismatch, so later tables go unchecked.
     */
    @Override
    protected void e(android.a.c.a.b_2 db) {
        final HashMap<String, android.a.c.b.b.b_2> _columnsPnrNumber = new HashMap<String, android.a.c.b.b.b_2>(1);
        // The values true and 1 line up with NOT NULL and the primary key in the CREATE statement,
        // so change both together.
        _columnsPnrNumber.put("pnrNo", new android.a.c.b.b.b_2("pnrNo", "TEXT", true, 1));
        final HashSet<android.a.c.b.b.c_2> _foreignKeysPnrNumber = new HashSet<android.a.c.b.b.c_2>(0);
        final HashSet<e> _indicesPnrNumber = new HashSet<e>(0);
        final android.a.c.b.b.a_2 _infoPnrNumber = new android.a.c.b.b.a_2("PnrNumber", _columnsPnrNumber, _foreignKeysPnrNumber, _indicesPnrNumber);
        final android.a.c.b.b.a_2 _existingPnrNumber = android.a.c.b.b.a_2.a(db, "PnrNumber");
        if (! _infoPnrNumber.equals(_existingPnrNumber)) {
            throw new IllegalStateException("Migration didn't properly handle PnrNumber(com.sytanex.app.HelperClass.PnrNumber).\n"
                    + " Expected:\n" + _infoPnrNumber + "\n"
                    + " Found:\n" + _existingPnrNumber);
        }
        final HashMap<String, android.a.c.b.b.b_2> _columnsStaionCodeBean = new HashMap<String, android.a.c.b.b.b_2>(2);
        _columnsStaionCodeBean.put("name", new android.a.c.b.b.b_2("name", "TEXT", false, 0));
        _columnsStaionCodeBean.put("code", new android.a.c.b.b.b_2("code", "TEXT", true, 1));
        final HashSet<android.a.c.b.b.c_2> _foreignKeysStaionCodeBean = new HashSet<android.a.c.b.b.c_2>(0);
        final HashSet<e> _indicesStaionCodeBean = new HashSet<e>(0);
        final android.a.c.b.b.a_2 _infoStaionCodeBean = new android.a.c.b.b.a_2("StaionCodeBean", _columnsStaionCodeBean, _foreignKeysStaionCodeBean, _indicesStaionCodeBean);
        final android.a.c.b.b.a_2 _existingStaionCodeBean = android.a.c.b.b.a_2.a(db, "StaionCodeBean");
        if (! _infoStaionCodeBean.equals(_existingStaionCodeBean)) {
            throw new IllegalStateException("Migration didn't properly handle StaionCodeBean(com.sytanex.app.HelperClass.StaionCodeBean).\n"
                    + " Expected:\n" + _infoStaionCodeBean + "\n"
                    + " Found:\n" + _existingStaionCodeBean);
        }
        // The map is sized 13, one entry per column of the CREATE statement, so a column added
        // there must be added here too.
        final HashMap<String, android.a.c.b.b.b_2> _columnsOfflineDetailsBean = new HashMap<String, android.a.c.b.b.b_2>(13);
        _columnsOfflineDetailsBean.put("slNo", new android.a.c.b.b.b_2("slNo", "INTEGER", true, 1));
        _columnsOfflineDetailsBean.put("trainNo", new android.a.c.b.b.b_2("trainNo", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("trainName", new android.a.c.b.b.b_2("trainName", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("seq", new android.a.c.b.b.b_2("seq", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("arrivalTime", new android.a.c.b.b.b_2("arrivalTime", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("departureTime", new android.a.c.b.b.b_2("departureTime", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("distance", new android.a.c.b.b.b_2("distance", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("fromStation", new android.a.c.b.b.b_2("fromStation", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("fromStationCode", new android.a.c.b.b.b_2("fromStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("toStation", new android.a.c.b.b.b_2("toStation", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("toStationCode", new android.a.c.b.b.b_2("toStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("cStationCode", new android.a.c.b.b.b_2("cStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("cStation", new android.a.c.b.b.b_2("cStation", "TEXT", false, 0));
        final HashSet<android.a.c.b.b.c_2> _foreignKeysOfflineDetailsBean = new HashSet<android.a.c.b.b.c_2>(0);
        final HashSet<e> _indicesOfflineDetailsBean = new HashSet<e>(0);
        final android.a.c.b.b.a_2 _infoOfflineDetailsBean = new android.a.c.b.b.a_2("OfflineDetailsBean", _columnsOfflineDetailsBean, _foreignKeysOfflineDetailsBean, _indicesOfflineDetailsBean);
        final android.a.c.b.b.a_2 _existingOfflineDetailsBean = android.a.c.b.b.a_2.a(db, "OfflineDetailsBean");
        if (! _infoOfflineDetailsBean.equals(_existingOfflineDetailsBean)) {
            throw new IllegalStateException("Migration didn't properly handle OfflineDetailsBean(com.sytanex.app.HelperClass.OfflineDetailsBean).\n"
                    + " Expected:\n" + _infoOfflineDetailsBean + "\n"
                    + " Found:\n" + _existingOfflineDetailsBean);
        }
    }
}
