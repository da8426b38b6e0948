package com.sytanex.app.RoomSqlite.Daoclasses;

import android.a.c.b.j;
import android.a.c.b.q;

import com.sytanex.app.models.PnrNumber;

import java.util.ArrayList;
import java.util.List;

public class PnrNumberDaoImpl implements PnrNumberDao {
    private final j __db;
    private final android.a.c.b.b_2 __insertionAdapterOfPnrNumber;

    public PnrNumberDaoImpl(j database) {
        this.__db = database;
        this.__insertionAdapterOfPnrNumber = new PnrNumberInsertAdapter(this, database);
    }

    @Override
    public List<String> getPnrNumbers() {
        // There is no ORDER BY, so the list order is whatever SQLite returns; only column 0 is
        // read because only pnrNo is selected.
        q _statement = q.a("SELECT pnrNo FROM pnrNumber", 0);
        android.database.Cursor _cursor = this.__db.a(_statement);
        try {
            String _item;
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insert(PnrNumber stringUsers) {
        // h() is reached only if the insert returns normally; g() always runs.
        this.__db.f();
        try {
            this.__insertionAdapterOfPnrNumber.a(stringUsers);
            this.__db.h();
        } finally {
            this.__db.g();
        }
    }
}
