package com.sytanex.app;

import org.json.JSONException;
import org.json.JSONObject;

class FareParser implements a.a.d.e<com.google.a.y, String>
{
    final SeatAvailabilityActivity activity;

    FareParser(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
    }

    @Override
    public String a(com.google.a.y response)
            throws JSONException
    {
        // A missing "fare" key throws JSONException. A JSON null comes through as the text "null".
        return new JSONObject(response.toString()).getString("fare");
    }
}
