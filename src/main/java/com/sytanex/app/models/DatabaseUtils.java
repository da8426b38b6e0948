/*
 * Loads the downloaded timetable CSV into the offline table. The header line is skipped, each
 * later line becomes one OfflineTrain, and all rows are inserted in one insertAll call. Whether
 * this succeeds or throws, a dismissal of the dashboard's progress is posted to the main thread,
 * so a caller on a background thread never leaves it showing.
 */
package com.sytanex.app.models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytanex.app.DashboardActivityNew;
import com.sytanex.app.RoomSqlite.AppDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DatabaseUtils {
    /**
     * Stores the downloaded offline_details.csv in the offline table: a header line, then one
     * stop per line as trainNo,trainName,seq,cStationCode,cStation,arrivalTime,departureTime,
     * distance,fromStationCode,fromStation,toStationCode,toStation. The dashboard's progress is
     * dismissed on the main thread when this ends, also when it fails.
     */
    public static void importDatabase(Context context, File file) throws IOException {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            List<OfflineTrain> trains = new ArrayList<>();
            // the header line
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty fields. For example, a line ending with an
                // empty toStation field still splits into 12 parts instead of 11.
                String[] fields = line.split(",", -1);
                // A line with fewer than 12 parts throws here, before the insert, so nothing from
                // the file is stored.
                trains.add(new OfflineTrain(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9], fields[10], fields[11]));
            }
            reader.close();
            // All rows go to the DAO at once, after the reader is closed.
            AppDatabase.getInstance(context).getOfflineDataDao().insertAll(trains);
        } finally {
            // Posting to the main looper lets a background caller dismiss a dialog that belongs to
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DashboardActivityNew.dismissProgress();
                }
            });
        }
    }
}
