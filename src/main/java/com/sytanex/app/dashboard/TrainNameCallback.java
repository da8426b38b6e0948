/*
 * Turns the train-name search reply into Station suggestions, with the train number stored as each
 * one's code, and passes them to showTrainSuggestions, which sets a new adapter on the train
 * field. Only response_code 200 updates the list. A null body and network failures do nothing, and
 * a malformed body shows a snackbar.
 */
package com.sytanex.app.dashboard;

import android.util.Log;

import com.google.gson.JsonObject;
import com.sytanex.app.models.Station;

import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrainNameCallback implements retrofit2.Callback<JsonObject> {

    final DashboardFragment fragment;

    public String placeholder = "";

    TrainNameCallback(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        try {
            Log.e("TAG", response.body().toString());

            JSONObject jsonObject = new JSONObject(response.body().toString());

            // trains is read before response_code, so a reply without that array throws
            // JSONException even when the code is not 200.
            JSONArray jsonArray = jsonObject.getJSONArray("trains");

            fragment.trainSuggestions = new ArrayList<>();

            if (jsonObject.getInt("response_code") == 200) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    // Built like the stations in StationNameCallback, with number in the place of
                    // code.
                    Station train = new Station(object.getString("name"), object.getString("number"));

                    fragment.trainSuggestions.add(train);
                }
                fragment.showTrainSuggestions(fragment.trainSuggestions);

            }
        } catch (JSONException e) {

            fragment.showSnackbar("Some thing is worng! try later...");
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the train field's current adapter in place.
     */
    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
    }
}
