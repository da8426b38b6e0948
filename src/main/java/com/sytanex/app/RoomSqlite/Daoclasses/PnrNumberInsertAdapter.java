/*
 * Tells Room how to insert a PnrNumber: the one-column insert statement and how pnrNo is bound to
 * it, with NULL when pnrNo is null.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;

import com.sytanex.app.models.PnrNumber;

class PnrNumberInsertAdapter extends android.arch.persistence.room.EntityInsertionAdapter<PnrNumber> {
    final PnrNumberDaoImpl daoImpl;

    PnrNumberInsertAdapter(PnrNumberDaoImpl dao, RoomDatabase database) {
        super(database);
        this.daoImpl = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a PNR that clashes with an existing row on a unique or primary key
        // replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `PnrNumber`(`pnrNo`) VALUES (?)";
    }

    @Override
    public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, PnrNumber entity) {
        if (entity.getPnrNo() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getPnrNo());
        }
    }
}
