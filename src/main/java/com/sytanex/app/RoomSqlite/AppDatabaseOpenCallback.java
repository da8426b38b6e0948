/*
 * Supplies the schema steps that RoomOpenHelper runs for the SytaNex database: creating and
 * dropping the three tables, notifying registered callbacks on create and open, and checking after
 * a migration that each table matches the expected layout. It holds the AppDatabase_Impl that
 * constructed it and reaches that database's connection, invalidation tracker and callback list
 * through package-private helpers there. The version passed to the constructor is the schema
 * version RoomOpenHelper compares against the stored one.
 */
package com.sytanex.app.RoomSqlite;

import android.arch.persistence.room.util.TableInfo.Index;
import android.arch.persistence.room.RoomOpenHelper.Delegate;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenCallback extends Delegate{
    /**
     * Back-reference used by onOpen and onCreate, set once in the constructor.
     */
    final AppDatabase_Impl database;

    AppDatabaseOpenCallback(AppDatabase_Impl database, int version) {
        // Delegate stores the version; AppDatabase_Impl passes 3, the last target of the
        // migrations.
        super(version);
        this.database=database;
    }

    /**
     * Each table is dropped by name with IF EXISTS, so a table that was never created is skipped
     * rather than raising an error; room_master_table is left in place.
     */
    @Override
    public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PnrNumber`");
        db.execSQL("DROP TABLE IF EXISTS `StaionCodeBean`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineDetailsBean`");

    }

    @Override
    public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes these statements harmless to repeat. The columns here must equal
        // those checked in validateMigration(), or validation throws.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PnrNumber` (`pnrNo` TEXT NOT NULL, PRIMARY KEY(`pnrNo`))");
        // Unlike PnrNumber, name here may be null; only code is NOT NULL and forms the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StaionCodeBean` (`name` TEXT, `code` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // These are 13 columns, matching the 13 entries validateMigration() expects for OfflineDetailsBean.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDetailsBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trainNo` TEXT, `trainName` TEXT, `seq` TEXT, `arrivalTime` TEXT, `departureTime` TEXT, `distance` TEXT, `fromStation` TEXT, `fromStationCode` TEXT, `toStation` TEXT, `toStationCode` TEXT, `cStationCode` TEXT, `cStation` TEXT)");
        // room_master_table stores the schema identity hash that RoomOpenHelper checks on later
        // opens; INSERT OR REPLACE keeps a single row for the fixed id when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must stay equal to the string AppDatabase_Impl passes to RoomOpenHelper, or
        // opening fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cfcdf3961933def26d8162b13fa22994\")");

    }

    @Override
    public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // The connection is assigned before initInvalidationTracker(db) runs and before any entry in database.getCallbacks() receives
        // it, so keep this order.
        database.setDatabase(db);
        database.initInvalidationTracker(db);
        // database.getCallbacks() may be null, and then no entry is notified.
        if (database.getCallbacks() != null) {
            // The list size is read once before the loop, so callbacks added during notification
            // are not reached.
            for (int i = 0, _size = database.getCallbacks().size(); i < _size; i++) {
                database.getCallbacks().get(i).onOpen(db);
            }
        }

    }

    @Override
    protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // This uses the same null guard as onOpen(), but each entry gets onCreate(db) here instead of onOpen(db).
        if (database.getCallbacks() != null) {
            for (int i = 0, _size = database.getCallbacks().size(); i < _size; i++) {
                database.getCallbacks().get(i).onCreate(db);
            }
        }
    }

    /**
     * Builds the expected TableInfo for each table, reads the actual one from db with
     * TableInfo.read, and throws IllegalStateException with both descriptions on the first
     * mismatch. Tables are checked in the order PnrNumber, StaionCodeBean, OfflineDetailsBean, so
     * once one fails the later tables go unchecked.
     */
    @Override
    protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsPnrNumber = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(1);
        // Column arguments are name, SQL type, NOT NULL flag and primary key position, where 0
        // means not part of the key; pnrNo is TEXT, NOT NULL and the first key column.
        _columnsPnrNumber.put("pnrNo", new android.arch.persistence.room.util.TableInfo.Column("pnrNo", "TEXT", true, 1));
        // Empty foreign key and index sets mean the live table must have neither to compare equal.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysPnrNumber = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesPnrNumber = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoPnrNumber = new android.arch.persistence.room.util.TableInfo("PnrNumber", _columnsPnrNumber, _foreignKeysPnrNumber, _indicesPnrNumber);
        final android.arch.persistence.room.util.TableInfo _existingPnrNumber = android.arch.persistence.room.util.TableInfo.read(db, "PnrNumber");
        if (! _infoPnrNumber.equals(_existingPnrNumber)) {
            throw new IllegalStateException("Migration didn't properly handle PnrNumber(com.sytanex.app.HelperClass.PnrNumber).\n"
                    + " Expected:\n" + _infoPnrNumber + "\n"
                    + " Found:\n" + _existingPnrNumber);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsStaionCodeBean = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        // name is nullable and outside the key (false, 0), while code is NOT NULL at key position
        // 1, matching the CREATE statement in createAllTables.
        _columnsStaionCodeBean.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsStaionCodeBean.put("code", new android.arch.persistence.room.util.TableInfo.Column("code", "TEXT", true, 1));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysStaionCodeBean = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesStaionCodeBean = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoStaionCodeBean = new android.arch.persistence.room.util.TableInfo("StaionCodeBean", _columnsStaionCodeBean, _foreignKeysStaionCodeBean, _indicesStaionCodeBean);
        final android.arch.persistence.room.util.TableInfo _existingStaionCodeBean = android.arch.persistence.room.util.TableInfo.read(db, "StaionCodeBean");
        if (! _infoStaionCodeBean.equals(_existingStaionCodeBean)) {
            throw new IllegalStateException("Migration didn't properly handle StaionCodeBean(com.sytanex.app.HelperClass.StaionCodeBean).\n"
                    + " Expected:\n" + _infoStaionCodeBean + "\n"
                    + " Found:\n" + _existingStaionCodeBean);
        }
        // Initial capacity 13 sizes the map for the 13 columns put below.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsOfflineDetailsBean = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(13);
        // slNo is the only key column; every other column is a nullable TEXT with key position 0.
        _columnsOfflineDetailsBean.put("slNo", new android.arch.persistence.room.util.TableInfo.Column("slNo", "INTEGER", true, 1));
        _columnsOfflineDetailsBean.put("trainNo", new android.arch.persistence.room.util.TableInfo.Column("trainNo", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("trainName", new android.arch.persistence.room.util.TableInfo.Column("trainName", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("seq", new android.arch.persistence.room.util.TableInfo.Column("seq", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("arrivalTime", new android.arch.persistence.room.util.TableInfo.Column("arrivalTime", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("departureTime", new android.arch.persistence.room.util.TableInfo.Column("departureTime", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("distance", new android.arch.persistence.room.util.TableInfo.Column("distance", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("fromStation", new android.arch.persistence.room.util.TableInfo.Column("fromStation", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("fromStationCode", new android.arch.persistence.room.util.TableInfo.Column("fromStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("toStation", new android.arch.persistence.room.util.TableInfo.Column("toStation", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("toStationCode", new android.arch.persistence.room.util.TableInfo.Column("toStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("cStationCode", new android.arch.persistence.room.util.TableInfo.Column("cStationCode", "TEXT", false, 0));
        _columnsOfflineDetailsBean.put("cStation", new android.arch.persistence.room.util.TableInfo.Column("cStation", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysOfflineDetailsBean = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesOfflineDetailsBean = new HashSet<Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoOfflineDetailsBean = new android.arch.persistence.room.util.TableInfo("OfflineDetailsBean", _columnsOfflineDetailsBean, _foreignKeysOfflineDetailsBean, _indicesOfflineDetailsBean);
        final android.arch.persistence.room.util.TableInfo _existingOfflineDetailsBean = android.arch.persistence.room.util.TableInfo.read(db, "OfflineDetailsBean");
        // For example, a table whose slNo lacked NOT NULL would read back with a different Column
        // and make this check throw.
        if (! _infoOfflineDetailsBean.equals(_existingOfflineDetailsBean)) {
            throw new IllegalStateException("Migration didn't properly handle OfflineDetailsBean(com.sytanex.app.HelperClass.OfflineDetailsBean).\n"
                    + " Expected:\n" + _infoOfflineDetailsBean + "\n"
                    + " Found:\n" + _existingOfflineDetailsBean);
        }
    }
}
