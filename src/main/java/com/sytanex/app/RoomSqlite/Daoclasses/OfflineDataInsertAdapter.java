/*
 * Supplies the insert SQL and the per-entity binding that Room's EntityInsertionAdapter uses when
 * OfflineDataDaoImpl.insertAll stores OfflineTrain rows. Room compiles createQuery() into a
 * statement and calls bind() for each entity before executing it. The thirteen placeholders and
 * the thirteen bind calls must therefore stay aligned.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.arch.persistence.room.RoomDatabase;

import com.sytanex.app.models.OfflineTrain;

/**
 * Binds one OfflineTrain to the statement from createQuery(); each parameter index follows the column list
 * there.
 */
class OfflineDataInsertAdapter extends android.arch.persistence.room.EntityInsertionAdapter<OfflineTrain> {
    final OfflineDataDaoImpl daoImpl;

    OfflineDataInsertAdapter(OfflineDataDaoImpl dao, RoomDatabase database) {
        super(database);
        this.daoImpl = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key and writes
        // this one in its place, so reloading the same data overwrites rather than fails.
        // nullif(?, 0) turns a slNo of 0 into NULL: slNo 0 is stored as NULL, while slNo 7 is
        // stored as 7.
        return "INSERT OR REPLACE INTO `OfflineDetailsBean`(`slNo`,`trainNo`,`trainName`,`seq`,`arrivalTime`,`departureTime`,`distance`,`fromStation`,`fromStationCode`,`toStation`,`toStationCode`,`cStationCode`,`cStation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, OfflineTrain entity) {
        // slNo is bound with bindLong and no null check. The string columns below bind NULL when
        // their getter returns null.
        stmt.bindLong(1, entity.getSlNo());
        if (entity.getTrainNo() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getTrainName());
        }
        if (entity.getSeq() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getSeq());
        }
        if (entity.getArrivalTime() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getArrivalTime());
        }
        if (entity.getDepartureTime() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getDepartureTime());
        }
        if (entity.getDistance() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getDistance());
        }
        if (entity.getFromStation() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getFromStation());
        }
        if (entity.getFromStationCode() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getFromStationCode());
        }
        if (entity.getToStation() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getToStation());
        }
        if (entity.getToStationCode() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getToStationCode());
        }
        // The last two columns are read from the fields cStationCode and cStation directly, not
        // through getters.
        if (entity.cStationCode == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, entity.cStationCode);
        }
        if (entity.cStation == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.cStation);
        }
    }
}
