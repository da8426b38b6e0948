/*
 * Gives Room the insert statement for Station rows. It binds name to parameter 1 and code to
 * parameter 2, using NULL for a null value.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;

import com.sytanex.app.models.Station;

class StationNameInsertAdapter extends android.arch.persistence.room.EntityInsertionAdapter<Station> {
    final StationNameDaoImpl daoImpl;

    StationNameInsertAdapter(StationNameDaoImpl dao, RoomDatabase database) {
        super(database);
        this.daoImpl = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a station that conflicts with an existing row on a unique or primary
        // key overwrite that row, so loading the same list again does not throw.
        return "INSERT OR REPLACE INTO `StaionCodeBean`(`name`,`code`) VALUES (?,?)";
    }

    @Override
    public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Station entity) {
        if (entity.getName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getName());
        }
        if (entity.getCode() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getCode());
        }
    }
}
