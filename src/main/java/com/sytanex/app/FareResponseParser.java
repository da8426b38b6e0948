/*
 * Reads the fare from a fare response, stores it on the train this parser was built with, and
 * returns that same object.
 */
package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

import org.json.JSONException;
import org.json.JSONObject;

class FareResponseParser implements io.reactivex.functions.Function<com.google.gson.JsonObject, AvailableTrain>
{
    final AvailableTrainsWithFareActivity activity;
    final AvailableTrain trainFare;

    FareResponseParser(AvailableTrainsWithFareActivity activity, AvailableTrain train)
    {
        this.activity = activity;
        trainFare = train;
    }

    @Override
    public AvailableTrain apply(com.google.gson.JsonObject response)
            throws JSONException
    {
        // A missing fare key throws JSONException here, which ends the stream with an error.
        String fare = new JSONObject(response.toString()).getString("fare");
        // The text null, in any case, sets the unavailable flag; the raw text is still stored
        // below.
        if (fare.equalsIgnoreCase("null")) {
            trainFare.setFareUnavailable(true);
        }
        trainFare.setFare(fare);
        return trainFare;
    }

}
