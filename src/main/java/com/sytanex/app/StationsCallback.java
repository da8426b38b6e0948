/*
 * Loads the station list for MainActivity. On response_code 200, each element of "stations"
 * becomes a Station in a new stationEntries list and its name is appended to stationNames. All
 * entries are then inserted into the Room database and the station adapter is refreshed. Other
 * codes, JSON errors, a missing body and failed calls change nothing visible.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.Station;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StationsCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final MainActivity activity;
    public String errorMessage;

    StationsCallback(MainActivity activity) {
        this.activity = activity;
        this.errorMessage = "";
    }


    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        try {
            Log.e("TAG", response.body().toString());
            JSONObject respo = new JSONObject(response.body().toString());
            // "stations" is read before the code is checked, so a response without it throws even
            // when the code is not 200.
            JSONArray resArray = respo.getJSONArray("stations");
            // stationEntries starts fresh for each response, while stationNames keeps growing
            // across responses.
            activity.stationEntries = new ArrayList<>();

            if (respo.getInt("response_code") == 200) {
                for (int i = 0; i < resArray.length(); i++) {
                    JSONObject station = resArray.getJSONObject(i);
                    Station stationEntry = new Station(station.getString("name"), station.getString("code"));
                    // Room SqLite
                    activity.stationEntries.add(stationEntry);
                    activity.stationNames.add(station.getString("name"));
                }

                // The database insert runs on whatever thread delivers this callback.
                AppDatabase db = AppDatabase.getInstance(activity);
                db.getStationNameDao().insertAll(activity.stationEntries);
                activity.refreshStationAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {

    }
}
