/*
 * Pairs a weekday code with the run flag exactly as given; both values are fixed at construction.
 */
package com.sytanex.app.models;

import java.io.Serializable;

/**
 * Whether the train runs on one weekday: code is the day ("MON"), runs is the API's flag.
 * Serializable because AvailableTrain carries a list of these in an Intent.
 */
public class TrainDayRun implements Serializable {
    private String code;
    private String runs;

    public TrainDayRun(String code, String runs) {
        this.code = code;
        this.runs = runs;
    }
}
