package com.sytanex.app.RoomSqlite.Daoclasses;

import android.a.c.b.j;

import com.sytanex.app.models.PnrNumber;

class PnrNumberInsertAdapter extends android.a.c.b.b_2<PnrNumber> {
    final PnrNumberDaoImpl daoImpl;

    PnrNumberInsertAdapter(PnrNumberDaoImpl this_, j database) {
        super(database);
        this.daoImpl = this_;
    }

    @Override
    public String a() {
        // A pnrNo that clashes on a unique key replaces the stored row instead of raising an
        // error.
        return "INSERT OR REPLACE INTO `PnrNumber`(`pnrNo`) VALUES (?)";
    }

    @Override
    public void a(android.a.c.a.j stmt, PnrNumber entity) {
        if (entity.getPnrNo() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, entity.getPnrNo());
        }
    }
}
