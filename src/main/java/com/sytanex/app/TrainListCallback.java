/*
 * Turns a train search response into suggestions for LiveTrainActivity. On response_code 200, each
 * element of "trains" becomes a Station holding the train's name, with its number in the code
 * slot. The list then goes to showStationList together with the request code this callback was
 * built with. JSON errors, a missing body and failed calls show a toast, while other codes do
 * nothing visible.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.Toast;

import com.sytanex.app.models.Station;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrainListCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final LiveTrainActivity activity;
    /**
     * Passed unchanged to showStationList along with the built list.
     */
    final int requestCode;
    public String errorMessage;

    TrainListCallback(LiveTrainActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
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
            JSONArray resArray = respo.getJSONArray("trains");
            // stationList is replaced before the code is checked, so a non-200 response leaves it
            // empty.
            activity.stationList = new ArrayList<Station>();
            if (respo.getInt("response_code") == 200) {
                for (int i = 0; i < resArray.length(); i++) {
                    JSONObject train = resArray.getJSONObject(i);
                    // The train number is stored as the Station code, which
                    // LiveTrainStationClickListener later reads back as trainNumber.
                    Station suggestion = new Station(train.getString("name"), train.getString("number"));
                    activity.stationList.add(suggestion);
                }
                activity.showStationList(requestCode, activity.stationList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something is Wrong! try later...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {

        // Display Toast
        Toast.makeText(activity, "Something is Wrong! try later...", Toast.LENGTH_SHORT).show();
    }
}
