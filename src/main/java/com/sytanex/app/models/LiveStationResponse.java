/*
 * Wraps the station-arrivals reply: a numeric response code and the list of arriving trains. Gson
 * fills it, and it is Serializable so it can go whole into an Intent extra.
 */
package com.sytanex.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The arrivals reply as Gson builds it: {"response_code": 200, "trains": [ ... ]}. It is passed
 * to LiveStationActivity as the "Data" extra.
 */
public class LiveStationResponse implements Serializable {
    /**
     * The JSON key differs from the field name, so the annotation maps "response_code" onto it.
     */
    @SerializedName("response_code")
    private int responseCode;
    private List<LiveStation> trains;

    public int getResponseCode() {
        return responseCode;
    }

    public List<LiveStation> getTrains() {
        return trains;
    }

    /**
     * This returns the same list as getTrains.
     */
    public List<LiveStation> getStations() {
        return trains;
    }
}
