/*
 * Fills the station table from a bundled CSV asset. The whole file is read into memory first, and
 * the rows are then passed to the station DAO in one insertAll call.
 */
package com.sytanex.app.models;

import android.content.Context;

import com.sytanex.app.RoomSqlite.AppDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DatabaseCopier {
    /**
     * Seeds the station table from the asset stations.csv, one "name,code" per line.
     */
    public static void copyDatabase(Context context) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("stations.csv"), StandardCharsets.UTF_8));
        List<Station> stations = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            // A line with fewer than two comma-separated parts throws
            // ArrayIndexOutOfBoundsException and stops the copy before anything is inserted; parts
            // beyond the second are ignored.
            String[] fields = line.split(",");
            stations.add(new Station(fields[0], fields[1]));
        }
        reader.close();
        // The insert runs only after the reader is closed, and it runs on the calling thread.
        AppDatabase.getInstance(context).getStationNameDao().insertAll(stations);
    }
}
