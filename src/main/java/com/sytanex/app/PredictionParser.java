/*
 * Adds a prediction percentage to the seat status this parser was built with when the response's
 * status field is the text 1. It returns that same object in both cases.
 */
package com.sytanex.app;

import com.sytanex.app.models.SeatStatus;

import org.json.JSONException;
import org.json.JSONObject;

class PredictionParser implements io.reactivex.functions.Function<com.google.gson.JsonObject, SeatStatus>
{
    final SeatAvailabilityActivity activity;
    final SeatStatus seatStatus;

    PredictionParser(SeatAvailabilityActivity activity, SeatStatus seatStatus)
    {
        this.activity = activity;
        this.seatStatus = seatStatus;
    }

    @Override
    public SeatStatus apply(com.google.gson.JsonObject response)
            throws JSONException
    {
        // The response is parsed twice, once for status and once for prediction_percentage. A
        // missing key in either throws JSONException and fails the stream.
        if (new JSONObject(response.toString()).getString("status").equalsIgnoreCase("1")) {
            seatStatus.setPredictionPercentage(new JSONObject(response.toString()).getString("prediction_percentage"));
        }
        return seatStatus;
    }

}
