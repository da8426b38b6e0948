package com.sytanex.app.RoomSqlite.Daoclasses;

import android.support.annotation.Keep;

import com.sytanex.app.models.OfflineTrain;

import java.util.List;

@Keep
public interface OfflineDataDao {

    /**
     * Both arguments match as substrings; fromStation is bound twice and toStation once.
     */
    List<OfflineTrain> searchRoutes(String fromStation, String toStation);

    int count();

    List<OfflineTrain> findByTrainNo(String trainNo);

    void insertAll(List<OfflineTrain> stringUsers);
}
