/*
 * Parses the PNR status reply for fetchPnrStatus with org.json and copies it into
 * fragment.pnrStatus and fragment.passengers, both created empty just before the call. On
 * response_code 200 it fills the journey fields, appends one Passenger per entry, attaches the
 * list and calls openPnrStatus. Codes 220 and 221 and any other code show a snackbar, and a null
 * body is routed to onFailure.
 */
package com.sytanex.app.dashboard;

import android.util.Log;

import com.google.gson.JsonObject;
import com.sytanex.app.models.Passenger;

import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PnrStatusCallback implements retrofit2.Callback<JsonObject> {

    final DashboardFragment fragment;
    public String placeholder = "";

    PnrStatusCallback(DashboardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (response.body() == null) {
            onFailure(call, new retrofit2.HttpException(response));
            return;
        }
        Log.e("TAG", response.body().toString());

        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());
            // A missing response_code key throws JSONException here, before any branch runs, and
            // the catch hides the HUD.
            int responseCode = jsonObject.getInt("response_code");

            // Each response_code branch hides the HUD; a JSONException hides it in the catch.
            if (responseCode == 200) {

                fragment.hideProgress();
                JSONObject toStation = jsonObject.getJSONObject("to_station");
                JSONObject fromStation = jsonObject.getJSONObject("from_station");
                JSONObject trainInfo = jsonObject.getJSONObject("train");
                JSONObject journeyClass = jsonObject.getJSONObject("journey_class");
                // All four objects and chart_prepared are read before anything is written, so a
                // missing key aborts before pnrStatus is changed.
                boolean chartPrepared = jsonObject.getBoolean("chart_prepared");

                fragment.pnrStatus.setFromStationCode(fromStation.getString("code"));
                fragment.pnrStatus.setJourneyClass(journeyClass.getString("code"));
                fragment.pnrStatus.setFromStationName(fromStation.getString("name"));
                fragment.pnrStatus.setDateOfJourney(jsonObject.getString("doj"));
                fragment.pnrStatus.setToStationCode(toStation.getString("code"));
                fragment.pnrStatus.setToStationName(toStation.getString("name"));
                fragment.pnrStatus.setTrainName(trainInfo.getString("name"));
                fragment.pnrStatus.setTrainNumber(trainInfo.getString("number"));
                fragment.pnrStatus.setChartPrepared(chartPrepared);

                JSONArray passengers = jsonObject.getJSONArray("passengers");

                for (int i = 0; i < passengers.length(); i++) {

                    JSONObject passenger = passengers.getJSONObject(i);

                    // Built from no, booking_status and current_status; the last constructor
                    // argument is left null.
                    Passenger passengerStatus = new Passenger(
                            passenger.getString("no"),
                            passenger.getString("booking_status"),
                            passenger.getString("current_status"),
                            null
                    );

                    // Appends to the list made in fetchPnrStatus. An entry missing a key throws
                    // partway through the loop, which leaves pnrStatus filled but never opened.
                    fragment.passengers.add(passengerStatus);

                }
                fragment.pnrStatus.setPassengers(fragment.passengers);

                // openPnrStatus also rebuilds the PNR suggestion list before launching
                // PnrStatusActivity.
                fragment.openPnrStatus();

            } else if (responseCode == 220) {

                fragment.hideProgress();
                fragment.showSnackbar("This PNR is Flushed PNR");

            } else if (responseCode == 221) {

                fragment.hideProgress();
                fragment.showSnackbar("Invalid PNR");

            } else {

                fragment.hideProgress();
                fragment.showSnackbar("Try Again Later");
            }


        } catch (JSONException e) {
            // Covers a malformed body or any missing or mistyped key on every branch.
            e.printStackTrace();
            fragment.hideProgress();
            fragment.showSnackbar("Something is Wrong");
        }

    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

        // Called on a network error and by onResponse when the body is null.
        fragment.hideProgress();
        fragment.showSnackbar("Something is Wrong");

    }
}
