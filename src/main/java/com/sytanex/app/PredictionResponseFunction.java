package com.sytanex.app;

import com.sytanex.app.model.Passenger;

import org.json.JSONException;
import org.json.JSONObject;

class PredictionResponseFunction implements a.a.d.e<com.google.a.y, Passenger> {
    final PnrStatusActivity activity;
    final Passenger passengerStatus;
    PredictionResponseFunction(PnrStatusActivity activity, Passenger passengerStatus) {
        this.activity = activity;
        this.passengerStatus = passengerStatus;
    }

    @Override
    public Passenger a(com.google.a.y arr) throws JSONException {
        JSONObject predictionResponse = new JSONObject(arr.toString());
        String statusCode = predictionResponse.getString("status");
        // Only status "1", in any case, sets prediction_percentage; otherwise the passenger
        // returns unchanged. A missing "status" throws JSONException.
        if(statusCode.equalsIgnoreCase("1")){
            String probbValue = new JSONObject(arr.toString()).getString("prediction_percentage");
            passengerStatus.setPrediction(probbValue);
        }
        return passengerStatus;
    }

}
