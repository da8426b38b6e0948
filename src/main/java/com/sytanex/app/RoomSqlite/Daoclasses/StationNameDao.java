/*
 * Declares access to the stored station list: reading all stations, bulk-inserting them and
 * counting the rows.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.support.annotation.Keep;

import com.sytanex.app.models.Station;

import java.util.List;

@Keep
public interface StationNameDao {
    List<Station> getAll();

    void insertAll(List<Station> stations);

    int count();
}
