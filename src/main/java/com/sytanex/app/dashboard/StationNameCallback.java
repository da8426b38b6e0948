/*
 * Handles the network station lookup started by onFilterEmpty. Each entry in stations becomes a
 * Station; the batch is saved to the local database and setupStationAdapter rebuilds the dropdown
 * from storage. Only response_code 200 saves anything. Other codes, a null body and network
 * failures change nothing and show nothing, while a malformed body shows a snackbar.
 */
package com.sytanex.app.dashboard;

import android.util.Log;

import com.google.gson.JsonObject;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.Station;

import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StationNameCallback implements retrofit2.Callback<JsonObject> {

    final DashboardFragment fragment;

    public String placeholder = "";

    StationNameCallback(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        // Replaced before parsing, so an unparsable reply leaves the list empty rather than
        // holding the previous results.
        fragment.stationSuggestions = new ArrayList<>();

        try {

            Log.e("TAG", response.body().toString());

            JSONObject jsonObject = new JSONObject(response.body().toString());

            // stations is read before response_code is checked, so a non-200 reply without that
            // array still ends in the snackbar.
            JSONArray jsonArray = jsonObject.getJSONArray("stations");

            if (jsonObject.getInt("response_code") == 200) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    Station station = new Station(object.getString("name"), object.getString("code"));

                    fragment.stationSuggestions.add(station);
                }

                // Saved first, because setupStationAdapter rebuilds the adapter from the database,
                // not from stationSuggestions.
                AppDatabase.getInstance(fragment.getActivity()).getStationNameDao().insertAll(fragment.stationSuggestions);
                fragment.setupStationAdapter();

            }
        } catch (JSONException e) {

            fragment.showSnackbar("Something is worng! try later...");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

    }


}
