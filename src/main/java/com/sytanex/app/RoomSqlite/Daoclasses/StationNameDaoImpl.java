/*
 * Reads, counts and bulk-inserts Station rows in a RoomDatabase. Reads acquire a pooled
 * RoomSQLiteQuery and release it, along with the cursor, in a finally block. Writes use a
 * StationNameInsertAdapter created in the constructor, with one transaction per list.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.sytanex.app.models.Station;

import java.util.ArrayList;
import java.util.List;

public class StationNameDaoImpl implements StationNameDao {
    private final RoomDatabase __db;
    private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfStation;

    public StationNameDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfStation = new StationNameInsertAdapter(this, database);
    }

    @Override
    public List<Station> getAll() {
        // staionCodeBean differs only in letter case from the StaionCodeBean name used for
        // inserts; SQLite matches table names case-insensitively, so both refer to one table. A
        // missing name or code column throws IllegalArgumentException.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM staionCodeBean", 0);
        android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            List<Station> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Station takes name first, then code.
                Station _item = new Station(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCode));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<Station> stations) {
        // A failure partway through leaves setTransactionSuccessful() unreached; endTransaction() runs regardless.
        this.__db.beginTransaction();
        try {
            // The adapter executes its INSERT OR REPLACE once per station. An empty list commits
            // without writing.
            this.__insertionAdapterOfStation.insert(stations);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from staionCodeBean", 0);
        android.database.Cursor _cursor = this.__db.query(_statement);
        try {
            // COUNT(*) returns one row, so the 0 fallback covers only an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
