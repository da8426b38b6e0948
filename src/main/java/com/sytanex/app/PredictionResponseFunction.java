/*
 * Applies a prediction response to the passenger it was built for and returns that same passenger
 * object.
 */
package com.sytanex.app;

import com.sytanex.app.models.Passenger;

import org.json.JSONException;
import org.json.JSONObject;

class PredictionResponseFunction implements io.reactivex.functions.Function<com.google.gson.JsonObject, Passenger> {
    final PnrStatusActivity activity;
    final Passenger passengerStatus;
    PredictionResponseFunction(PnrStatusActivity activity, Passenger passengerStatus) {
        this.activity = activity;
        this.passengerStatus = passengerStatus;
    }

    @Override
    public Passenger apply(com.google.gson.JsonObject response) throws JSONException {
        JSONObject predictionResponse = new JSONObject(response.toString());
        String statusCode = predictionResponse.getString("status");
        // Only a status of "1", in any case, sets a prediction from prediction_percentage; any
        // other status returns the passenger unchanged. A missing key throws JSONException out of
        // apply, which ends the stream with an error.
        if(statusCode.equalsIgnoreCase("1")){
            String prediction = new JSONObject(response.toString()).getString("prediction_percentage");
            passengerStatus.setPrediction(prediction);
        }
        return passengerStatus;
    }

}
