/*
 * Holds one train arriving at a station: its number, name and the scheduled and actual arrival
 * times. The fields have no setters and are filled by their JSON names.
 */
package com.sytanex.app.models;

import java.io.Serializable;

/**
 * One train arriving at the station: {"number", "name", "scharr", "actarr"}, times as "HH:mm".
 */
public class LiveStation implements Serializable {
    private String number;
    private String name;
    private String scharr;
    private String actarr;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns scharr, the scheduled time.
     */
    public String getScheduledTime() {
        return scharr;
    }

    /**
     * Returns actarr, the actual time; AppUtils.getTrainStatus compares a pair of these times.
     */
    public String getActualTime() {
        return actarr;
    }
}
