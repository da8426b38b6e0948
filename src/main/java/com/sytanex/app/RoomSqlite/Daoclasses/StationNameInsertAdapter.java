package com.sytanex.app.RoomSqlite.Daoclasses;

import android.a.c.b.j;

import com.sytanex.app.models.Station;

class StationNameInsertAdapter extends android.a.c.b.b_2<Station> {
    final StationNameDaoImpl daoImpl;

    StationNameInsertAdapter(StationNameDaoImpl this_, j database) {
        super(database);
        this.daoImpl = this_;
    }

    @Override
    public String a() {
        // SQLite table names ignore case, so `StaionCodeBean` here and staionCodeBean in the
        // queries name the same table. Index 1 is name and index 2 is code.
        return "INSERT OR REPLACE INTO `StaionCodeBean`(`name`,`code`) VALUES (?,?)";
    }

    @Override
    public void a(android.a.c.a.j stmt, Station entity) {
        if (entity.getName() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, entity.getName());
        }
        if (entity.getCode() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, entity.getCode());
        }
    }
}
