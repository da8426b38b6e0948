/*
 * Handles a train-list response on the PNR screen. On response_code 200 it walks "trains", and for
 * each train whose number matches the PNR's train number, ignoring case, it stores travel_time and
 * the departure and arrival times and calls updatePassengerStatus. A non-200 code, a JSON error, a
 * missing body or a failed call show placeholders instead. If no train matches, neither step
 * happens.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.models.AvailableTrain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PnrStatusCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final PnrStatusActivity activity;
    public String errorMessage;
    PnrStatusCallback(PnrStatusActivity activity) {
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
            final JSONObject respo = new JSONObject(response.body().toString());

            if (respo.getInt("response_code") == 200) {

                Log.e("TAG", response.body().toString());
                JSONArray resArray = respo.getJSONArray("trains");
                for(int i = 0; i<resArray.length(); i ++){
                    // trainStatus is replaced for every train, matching or not, so after the loop
                    // it holds the last train in the array.
                    activity.trainStatus = new AvailableTrain();

                    JSONObject rep = resArray.getJSONObject(i);
                    String trainNumber = rep.getString("number");

                    activity.trainStatus.setNumber(trainNumber);

                    // pnrData and its train number must already be set when this response arrives,
                    // because the comparison is made on them.
                    if(activity.pnrData.getTrainNumber().equalsIgnoreCase(trainNumber)){

                        activity.travelTime = rep.getString("travel_time");
                        activity.trainStatus.setDepartureTime(rep.getString("src_departure_time"));
                        activity.trainStatus.setArrivalTime(rep.getString("dest_arrival_time"));

                        // If several trains share the matching number, updatePassengerStatus runs
                        // once for each.
                        activity.updatePassengerStatus(activity.trainStatus);
                    }

                }


            } else { // Error Handling
                activity.showPlaceholders();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showPlaceholders();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        activity.showPlaceholders();
    }


}
