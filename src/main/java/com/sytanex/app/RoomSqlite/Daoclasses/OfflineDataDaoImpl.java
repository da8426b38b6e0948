/*
 * Reads and writes offline train rows in a RoomDatabase using hand-written SQL. Each query
 * acquires a pooled RoomSQLiteQuery, binds its parameters, maps cursor rows to OfflineTrain
 * objects by column name, then closes the cursor and releases the statement in a finally block.
 * Writes go through an OfflineDataInsertAdapter built in the constructor and run inside a
 * transaction, so a list is stored all or nothing. Both read methods map rows the same way, so a
 * column change must be made in both.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.sytanex.app.models.OfflineTrain;

import java.util.ArrayList;
import java.util.List;

public class OfflineDataDaoImpl implements OfflineDataDao {
    private final RoomDatabase __db;
    private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfOfflineTrain;

    /**
     * The adapter is created once here and reused for every insertAll call.
     */
    public OfflineDataDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfOfflineTrain = new OfflineDataInsertAdapter(this, database);
    }

    @Override
    public List<OfflineTrain> getTrains(String fromStation, String toStation) {
        // The match is on substrings. With fromStation "ndl", a row whose fromStationCode or
        // cStationCode is "NDLS" passes, because lower() gives "ndls" and '%ndl%' matches it;
        // toStation must likewise occur inside toStationCode. A NULL argument makes the pattern
        // NULL, so that condition never matches. Rows come sorted by trainNo, then seq. LIMIT 0,
        // 200000 means offset 0 and at most 200000 rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from OfflineDetailsBean where (lower(fromStationCode) LIKE '%' || ? || '%'or lower(cStationCode) LIKE '%' || ? || '%') and lower(toStationCode) LIKE '%' || ? || '%'order by trainNo, seq LIMIT 0, 200000;", 3);
        // fromStation is bound to fromStationCode and cStationCode, toStation to toStationCode
        if (fromStation == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fromStation);
        }
        if (fromStation == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, fromStation);
        }
        if (toStation == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, toStation);
        }
        android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a
            // column, so the table must keep all thirteen names read here.
            int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("slNo");
            int _cursorIndexOfTrainNo = _cursor.getColumnIndexOrThrow("trainNo");
            int _cursorIndexOfTrainName = _cursor.getColumnIndexOrThrow("trainName");
            int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
            int _cursorIndexOfArrivalTime = _cursor.getColumnIndexOrThrow("arrivalTime");
            int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
            int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            int _cursorIndexOfFromStation = _cursor.getColumnIndexOrThrow("fromStation");
            int _cursorIndexOfFromStationCode = _cursor.getColumnIndexOrThrow("fromStationCode");
            int _cursorIndexOfToStation = _cursor.getColumnIndexOrThrow("toStation");
            int _cursorIndexOfToStationCode = _cursor.getColumnIndexOrThrow("toStationCode");
            int _cursorIndexOfCStationCode = _cursor.getColumnIndexOrThrow("cStationCode");
            int _cursorIndexOfCStation = _cursor.getColumnIndexOrThrow("cStation");
            // getCount() only presizes the list. Rows are appended one per moveToNext() until it
            // returns false, so no match yields an empty list.
            List<OfflineTrain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes its values in a different order from the column list:
                // trainNo, trainName, seq, cStationCode, cStation, arrivalTime, departureTime,
                // distance, fromStationCode, fromStation, toStationCode, toStation. All of these
                // are Strings, so reordering OfflineTrain's parameters still compiles but shifts
                // values between fields. slNo is not a constructor argument and is set next.
                OfflineTrain _item = new OfflineTrain(_cursor.getString(_cursorIndexOfTrainNo), _cursor.getString(_cursorIndexOfTrainName), _cursor.getString(_cursorIndexOfSeq), _cursor.getString(_cursorIndexOfCStationCode), _cursor.getString(_cursorIndexOfCStation), _cursor.getString(_cursorIndexOfArrivalTime), _cursor.getString(_cursorIndexOfDepartureTime), _cursor.getString(_cursorIndexOfDistance), _cursor.getString(_cursorIndexOfFromStationCode), _cursor.getString(_cursorIndexOfFromStation), _cursor.getString(_cursorIndexOfToStationCode), _cursor.getString(_cursorIndexOfToStation));
                _item.setSlNo(_cursor.getInt(_cursorIndexOfSlNo));
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on return and on any exception. The cursor is closed and the statement
            // goes back to Room's pool, after which it must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        // The table name differs in letter case from the one in getTrains; SQLite treats both as
        // the same table. COUNT(*) yields exactly one row, so LIMIT 1 changes nothing, and the 0
        // fallback applies only to an empty cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from offlineDetailsBean limit 1", 0);
        android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OfflineTrain> getByTrainNo(String trainNo) {
        // No wildcards are added, so "12345" matches only that value unless the caller includes %
        // or _. A null argument binds NULL and matches no row. There is no ORDER BY, so the query
        // does not fix the row order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offlineDetailsBean where trainNo like ?", 1);
        if (trainNo == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, trainNo);
        }
        android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfSlNo = _cursor.getColumnIndexOrThrow("slNo");
            int _cursorIndexOfTrainNo = _cursor.getColumnIndexOrThrow("trainNo");
            int _cursorIndexOfTrainName = _cursor.getColumnIndexOrThrow("trainName");
            int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
            int _cursorIndexOfArrivalTime = _cursor.getColumnIndexOrThrow("arrivalTime");
            int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
            int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            int _cursorIndexOfFromStation = _cursor.getColumnIndexOrThrow("fromStation");
            int _cursorIndexOfFromStationCode = _cursor.getColumnIndexOrThrow("fromStationCode");
            int _cursorIndexOfToStation = _cursor.getColumnIndexOrThrow("toStation");
            int _cursorIndexOfToStationCode = _cursor.getColumnIndexOrThrow("toStationCode");
            int _cursorIndexOfCStationCode = _cursor.getColumnIndexOrThrow("cStationCode");
            int _cursorIndexOfCStation = _cursor.getColumnIndexOrThrow("cStation");
            List<OfflineTrain> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // This uses the same mapping and argument order as getTrains; keep the two in
                // step.
                OfflineTrain _item = new OfflineTrain(_cursor.getString(_cursorIndexOfTrainNo), _cursor.getString(_cursorIndexOfTrainName), _cursor.getString(_cursorIndexOfSeq), _cursor.getString(_cursorIndexOfCStationCode), _cursor.getString(_cursorIndexOfCStation), _cursor.getString(_cursorIndexOfArrivalTime), _cursor.getString(_cursorIndexOfDepartureTime), _cursor.getString(_cursorIndexOfDistance), _cursor.getString(_cursorIndexOfFromStationCode), _cursor.getString(_cursorIndexOfFromStation), _cursor.getString(_cursorIndexOfToStationCode), _cursor.getString(_cursorIndexOfToStation));
                _item.setSlNo(_cursor.getInt(_cursorIndexOfSlNo));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<OfflineTrain> offlineTrains) {
        // setTransactionSuccessful() is reached only when the whole list was inserted without throwing; endTransaction() runs in every
        // case.
        this.__db.beginTransaction();
        try {
            // The adapter executes its INSERT OR REPLACE once per list element. An empty list
            // commits a transaction that writes no rows.
            this.__insertionAdapterOfOfflineTrain.insert(offlineTrains);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
