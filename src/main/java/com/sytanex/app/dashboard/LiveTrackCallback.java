/*
 * Parses the live-tracking reply for fetchLiveTrack by hand with org.json. A 200 response_code
 * walks the route array, adds one LiveTrack per stop to fragment.routeStops, fills
 * fragment.trainInfo from the train object and position, then calls openTrackTrain. Other known
 * codes each get their own snackbar message. It relies on fetchLiveTrack having reset routeStops
 * and trainInfo, since both are changed in place. Each branch shown dismisses the HUD, either
 * itself, in the JSON error catch or through onFailure.
 */
package com.sytanex.app.dashboard;

import android.util.Log;

import com.google.gson.JsonObject;
import com.sytanex.app.models.LiveTrack;

import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LiveTrackCallback implements retrofit2.Callback<JsonObject> {

    final DashboardFragment fragment;

    public String placeholder = "";

    LiveTrackCallback(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        // A missing body (an error status or an empty reply) goes to onFailure, so the HUD is
        // still dismissed and the generic message shown.
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        try {

            // The Gson tree is turned back into text and reparsed with org.json. Its getX calls
            // throw JSONException on a missing or mistyped key, which the catch below handles.
            JSONObject jsonObject = new JSONObject(response.body().toString());

            // response_code is a field of the JSON body, separate from the HTTP status.
            if (jsonObject.getInt("response_code") == 200) {
                Log.e("TAG", response.body().toString());

                fragment.hideProgress();

                JSONArray jsonArray = jsonObject.getJSONArray("route");
                JSONObject trainObject = jsonObject.getJSONObject("train");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // currentStop is a fragment field reassigned for each stop, so after the loop
                    // it refers to the last stop.
                    fragment.currentStop = new LiveTrack();
                    JSONObject route = jsonArray.getJSONObject(i);

                    fragment.currentStop.setHasDeparted(route.getBoolean("has_departed"));
                    fragment.currentStop.setScheduledArrival(route.getString("scharr"));
                    fragment.currentStop.setStatus(route.getString("status"));
                    fragment.currentStop.setActualDeparture(route.getString("actdep"));
                    // day, latemin and distance are read as ints and stored as decimal strings; 15
                    // becomes "15".
                    fragment.currentStop.setDay(String.valueOf(route.getInt("day")));
                    fragment.currentStop.setScheduledArrivalDate(route.getString("scharr_date"));
                    fragment.currentStop.setActualArrival(route.getString("actarr"));
                    fragment.currentStop.setHasArrived(route.getBoolean("has_arrived"));
                    fragment.currentStop.setLateMinutes(String.valueOf(route.getInt("latemin")));
                    fragment.currentStop.setScheduledDeparture(route.getString("schdep"));
                    fragment.currentStop.setDistance(String.valueOf(route.getInt("distance")));

                    JSONObject station = route.getJSONObject("station");

                    fragment.currentStop.setStationCode(station.getString("code"));
                    fragment.currentStop.setStationName(station.getString("name"));
                    fragment.currentStop.setExpanded(false);

                    fragment.routeStops.add(fragment.currentStop);

                }

                fragment.trainInfo.setNumber(trainObject.getString("number"));
                fragment.trainInfo.setName(trainObject.getString("name"));
                fragment.trainInfo.setPosition(jsonObject.getString("position"));
                // The start date is the first stop's scheduled arrival date. An empty route makes
                // getJSONObject(0) throw, which lands in the catch, so openTrackTrain is never
                // reached.
                fragment.trainInfo.setStartDate(jsonArray.getJSONObject(0).getString("scharr_date"));


                // The first two space-separated words of the name become source and destination:
                // "A B Exp" gives A and B. A one-word name has no second word, so its destination is
                // empty.
                String[] nameParts = fragment.trainInfo.getName().split(" ");

                fragment.trainInfo.setSource(nameParts[0]);
                fragment.trainInfo.setDestination(nameParts.length > 1 ? nameParts[1] : "");

                // Only the last stop, the one currentStop still points to, carries the train
                // details.
                fragment.currentStop.setTrainDetails(fragment.trainInfo);

                fragment.openTrackTrain();

            } else if (jsonObject.getInt("response_code") == 405) {


                // Codes 405, 210, 211 and 404 each show their own message and never open the track
                // screen; any other code gets "Try Again Later".
                fragment.hideProgress();
                fragment.showSnackbar("Something is wrong");

            } else if (jsonObject.getInt("response_code") == 210) {

                fragment.hideProgress();
                fragment.showSnackbar("This Train can't track right now.");

            } else if (jsonObject.getInt("response_code") == 211) {

                fragment.hideProgress();
                fragment.showSnackbar("Train doesn’t have journey class queried.");

            } else if (jsonObject.getInt("response_code") == 404) {

                fragment.hideProgress();
                fragment.showSnackbar("No data available");

            } else {

                fragment.hideProgress();
                fragment.showSnackbar("Try Again Later");
            }
        } catch (JSONException e) {

            // A malformed body hides the HUD and shows the failure message.
            fragment.hideProgress();
            fragment.showSnackbar("Something is wrong");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

        // Reached on a network error and also from onResponse when the body is null.
        fragment.hideProgress();
        fragment.showSnackbar("Something is wrong");
    }
}
