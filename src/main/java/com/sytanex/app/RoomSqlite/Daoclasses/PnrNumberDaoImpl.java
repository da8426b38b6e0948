/*
 * Stores and lists PNR numbers in a RoomDatabase. getAllNumbers reads the pnrNo column into a list
 * of strings, then closes the cursor and releases the pooled statement. insert writes one record
 * through a PnrNumberInsertAdapter inside a transaction.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.sytanex.app.models.PnrNumber;

import java.util.ArrayList;
import java.util.List;

public class PnrNumberDaoImpl implements PnrNumberDao {
    private final RoomDatabase __db;
    private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfPnrNumber;

    public PnrNumberDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPnrNumber = new PnrNumberInsertAdapter(this, database);
    }

    @Override
    public List<String> getAllNumbers() {
        // Only pnrNo is selected, so it is column 0. There is no ORDER BY, so the query does not
        // fix the list order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT pnrNo FROM pnrNumber", 0);
        android.database.Cursor _cursor = this.__db.query(_statement);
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
            _statement.release();
        }
    }

    @Override
    public void insert(PnrNumber pnrNumber) {
        // setTransactionSuccessful() is reached only if the insert returns normally; endTransaction() always runs.
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE once for this single record.
            this.__insertionAdapterOfPnrNumber.insert(pnrNumber);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
