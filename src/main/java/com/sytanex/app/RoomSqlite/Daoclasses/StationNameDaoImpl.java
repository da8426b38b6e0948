package com.sytanex.app.RoomSqlite.Daoclasses;

import android.a.c.b.j;
import android.a.c.b.q;

import com.sytanex.app.models.Station;

import java.util.ArrayList;
import java.util.List;

public class StationNameDaoImpl implements StationNameDao {
    private final j __db;
    private final android.a.c.b.b_2 __insertionAdapterOfStation;

    public StationNameDaoImpl(j database) {
        this.__db = database;
        this.__insertionAdapterOfStation = new StationNameInsertAdapter(this, database);
    }

    @Override
    public List<Station> getStationNames() {
        // Reads every row; name and code are matched by column name, then passed to Station in
        // that order.
        q _statement = q.a("SELECT * FROM staionCodeBean", 0);
        android.database.Cursor _cursor = this.__db.a(_statement);
        try {
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            List<Station> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Station _item = new Station(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCode));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insertAll(List<Station> stringUsers) {
        // A failure partway through leaves h() unreached; g() runs regardless.
        this.__db.f();
        try {
            this.__insertionAdapterOfStation.a(stringUsers);
            this.__db.h();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public int count() {
        // COUNT(*) always returns one row, so the 0 branch covers only an empty cursor.
        q _statement = q.a("SELECT COUNT(*) from staionCodeBean", 0);
        android.database.Cursor _cursor = this.__db.a(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }
}
