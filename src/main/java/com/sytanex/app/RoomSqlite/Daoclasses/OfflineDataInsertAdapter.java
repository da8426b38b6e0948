package com.sytanex.app.RoomSqlite.Daoclasses;

import android.a.c.b.j;

import com.sytanex.app.models.OfflineTrain;

/**
 * Binds one OfflineTrain to the statement from a(); each parameter index follows the column list
 * there.
 */
class OfflineDataInsertAdapter extends android.a.c.b.b_2<OfflineTrain> {
    final OfflineDataDaoImpl daoImpl;

    OfflineDataInsertAdapter(OfflineDataDaoImpl this_, j database) {
        super(database);
        this.daoImpl = this_;
    }

    @Override
    public String a() {
        // nullif(?, 0) stores an slNo of 0 as NULL. OR REPLACE replaces a row that clashes on a
        // unique key instead of failing the batch.
        return "INSERT OR REPLACE INTO `OfflineDetailsBean`(`slNo`,`trainNo`,`trainName`,`seq`,`arrivalTime`,`departureTime`,`distance`,`fromStation`,`fromStationCode`,`toStation`,`toStationCode`,`cStationCode`,`cStation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(android.a.c.a.j stmt, OfflineTrain entity) {
        // slNo is bound directly with no null check, unlike the string fields below.
        stmt.a(1, entity.getSlNo());
        if (entity.getTrainNo() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, entity.getTrainName());
        }
        if (entity.getSeq() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, entity.getSeq());
        }
        if (entity.getArrivalTime() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, entity.getArrivalTime());
        }
        if (entity.getDepartureTime() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, entity.getDepartureTime());
        }
        if (entity.getDistance() == null) {
            stmt.a(7);
        } else {
            stmt.a(7, entity.getDistance());
        }
        if (entity.getFromStation() == null) {
            stmt.a(8);
        } else {
            stmt.a(8, entity.getFromStation());
        }
        if (entity.getFromStationCode() == null) {
            stmt.a(9);
        } else {
            stmt.a(9, entity.getFromStationCode());
        }
        if (entity.getToStation() == null) {
            stmt.a(10);
        } else {
            stmt.a(10, entity.getToStation());
        }
        if (entity.getToStationCode() == null) {
            stmt.a(11);
        } else {
            stmt.a(11, entity.getToStationCode());
        }
        // cStationCode and cStation are read as fields, not through getters.
        if (entity.cStationCode == null) {
            stmt.a(12);
        } else {
            stmt.a(12, entity.cStationCode);
        }
        if (entity.cStation == null) {
            stmt.a(13);
        } else {
            stmt.a(13, entity.cStation);
        }
    }
}
