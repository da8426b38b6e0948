/*
 * Parses a live-running response for LiveTrainActivity. On response_code 200, each element of
 * "route" becomes a LiveTrack added to trackingList. The train's number, name, position and start
 * date, plus a source/destination pair taken from its name, go into trainInfo, and then the track
 * screen opens. Other codes map to a message shown through displayErrorMessage, while a missing
 * body, a failed call or a JSON error show "Something is wrong". Progress is dismissed on every
 * path, and activity.selectedTrain is reused for each stop, so it ends up holding the last one.
 */
package com.sytanex.app;

import android.util.Log;

import com.sytanex.app.models.LiveTrack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LiveTrainCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final LiveTrainActivity activity;
    public String errorMessage;
    LiveTrainCallback(LiveTrainActivity activity) {
        this.activity = activity;
        this.errorMessage = "";
    }


    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        // A response with no body, such as one with an HTTP error status, is sent down the failure
        // path instead of being parsed.
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }

        try {
            // Any key below that is missing or of the wrong type throws JSONException, which lands
            // in the catch.
            JSONObject respo = new JSONObject(response.body().toString());
            if (respo.getInt("response_code") == 200) {
                Log.e("TAG", response.body().toString());
                LiveTrainActivity.dismissProgress();
                JSONArray resArray = respo.getJSONArray("route");
                JSONObject train = respo.getJSONObject("train");
                for(int i = 0; i<resArray.length(); i ++){

                    activity.selectedTrain = new LiveTrack();
                    JSONObject singleTrackingObject = resArray.getJSONObject(i);

                    activity.selectedTrain.setHasDeparted(singleTrackingObject.getBoolean("has_departed"));
                    activity.selectedTrain.setScheduledArrival(singleTrackingObject.getString("scharr"));
                    activity.selectedTrain.setStatus(singleTrackingObject.getString("status"));
                    activity.selectedTrain.setActualDeparture(singleTrackingObject.getString("actdep"));
                    // Numeric fields are read as ints and stored as strings, so a latemin of 15 is
                    // kept as "15"; a value org.json cannot read as an int throws.
                    activity.selectedTrain.setDay(String.valueOf(singleTrackingObject.getInt("day")));
                    activity.selectedTrain.setScheduledArrivalDate(singleTrackingObject.getString("scharr_date"));
                    activity.selectedTrain.setActualArrival(singleTrackingObject.getString("actarr"));
                    activity.selectedTrain.setHasArrived(singleTrackingObject.getBoolean("has_arrived"));
                    activity.selectedTrain.setLateMinutes(String.valueOf(singleTrackingObject.getInt("latemin")));
                    activity.selectedTrain.setScheduledDeparture(singleTrackingObject.getString("schdep"));
                    activity.selectedTrain.setDistance(String.valueOf(singleTrackingObject.getInt("distance")));

                    JSONObject stObj = singleTrackingObject.getJSONObject("station");
                    activity.selectedTrain.setStationCode(stObj.getString("code"));
                    activity.selectedTrain.setStationName(stObj.getString("name"));

                    // Each stop starts out unselected.
                    activity.selectedTrain.setSelected(false);
                    // Stops are appended to trackingList rather than replacing it, so rows already
                    // in the list stay.
                    activity.trackingList.add(activity.selectedTrain);

                }


                activity.trainInfo.setNumber(train.getString("number"));
                activity.trainInfo.setName(train.getString("name"));
                activity.trainInfo.setPosition(respo.getString("position"));
                // The start date is the scheduled arrival date of the first stop on the route.
                activity.trainInfo.setStartDate(resArray.getJSONObject(0).getString("scharr_date"));

                // Split on single spaces; parts 0 and 1 are kept, so "Rajdhani Express Special"
                // gives "Rajdhani" and "Express", and a one-word name an empty destination.
                String[] nameParts = activity.trainInfo.getName().split(" ");
                activity.trainInfo.setSource(nameParts[0]);
                activity.trainInfo.setDestination(nameParts.length > 1 ? nameParts[1] : "");

                // An empty route array never gets here: reading its first stop for the start date
                // throws above.
                activity.selectedTrain.setTrainInfo(activity.trainInfo);

                // The track screen opens only after trackingList and trainInfo are filled.
                activity.openTrackScreen();

            }
            else { //Error handling

                // Each code only chooses the message: 405 gives "Something is wrong", 210 gives
                // "This Train can't track right now.", 211 and 404 have their own texts, and any
                // other code gives "Try Again Later".
                if(respo.getInt("response_code") == 405) {
                    LiveTrainActivity.dismissProgress();
                    activity.displayErrorMessage("Something is wrong");
                } else if(respo.getInt("response_code") == 210) {
                    LiveTrainActivity.dismissProgress();
                    activity.displayErrorMessage("This Train can't track right now.");
                } else if(respo.getInt("response_code") == 211) {
                    LiveTrainActivity.dismissProgress();
                    activity.displayErrorMessage("Train doesn’t have journey class queried.");
                } else if(respo.getInt("response_code") == 404) {
                    LiveTrainActivity.dismissProgress();
                    activity.displayErrorMessage("No data available");
                } else{
                    LiveTrainActivity.dismissProgress();
                    activity.displayErrorMessage("Try Again Later");
                }


            }
        } catch (JSONException e) {
            // A parse failure dismisses the progress and shows the failure message.
            LiveTrainActivity.dismissProgress();
            activity.displayErrorMessage("Something is wrong");
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // This path is also reached from onResponse when the body is null.
        LiveTrainActivity.dismissProgress();
        activity.displayErrorMessage("Something is wrong");
    }
}
