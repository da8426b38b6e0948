/*
 * Declares access to stored PNR numbers: listing every number as a string and inserting one
 * record.
 */
package com.sytanex.app.RoomSqlite.Daoclasses;

import android.support.annotation.Keep;

import com.sytanex.app.models.PnrNumber;

import java.util.List;

@Keep
public interface PnrNumberDao {

    List<String> getAllNumbers();

    void insert(PnrNumber pnrNumber);
}
