/*
 * Pulls the fare field out of a fare response as a string. A missing fare key throws JSONException
 * and fails the stream.
 */
package com.sytanex.app;

import org.json.JSONException;
import org.json.JSONObject;

class FareParser implements io.reactivex.functions.Function<com.google.gson.JsonObject, String>
{
    final SeatAvailabilityActivity activity;

    FareParser(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public String apply(com.google.gson.JsonObject response)
            throws JSONException
    {
        return new JSONObject(response.toString()).getString("fare");
    }
}
