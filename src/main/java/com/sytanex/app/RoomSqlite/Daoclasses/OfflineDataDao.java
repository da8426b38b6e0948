/*
 * Declares the queries over stored offline train rows: route search by station codes, a row count,
 * lookup by train number and bulk insert.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.support.annotation.Keep;

import com.sytanex.app.models.OfflineTrain;

import java.util.List;

@Keep
public interface OfflineDataDao {

    List<OfflineTrain> getTrains(String fromStation, String toStation);

    int count();

    List<OfflineTrain> getByTrainNo(String trainNo);

    void insertAll(List<OfflineTrain> offlineTrains);
}
