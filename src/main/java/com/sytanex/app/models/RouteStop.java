/*
 * Immutable value for one stop in a train's route: the constructor sets all six values once and
 * they are only read afterwards, so a TrainRoute's stop list can be shared without its stops
 * changing. Times, distance and day stay as the reply's text.
 */
package com.sytanex.app.models;

/**
 * One stop of a train's route from the route reply.
 */
public class RouteStop {
    private String scheduledArrival;
    private String scheduledDeparture;
    private String stationName;
    private String stationCode;
    private String distance;
    private String day;

    /**
     * Argument order is arrival, departure, name, code, distance, day; because all are Strings,
     * swapping two of them still compiles.
     */
    public RouteStop(String scheduledArrival, String scheduledDeparture, String stationName, String stationCode, String distance, String day) {
        this.scheduledArrival = scheduledArrival;
        this.scheduledDeparture = scheduledDeparture;
        this.stationName = stationName;
        this.stationCode = stationCode;
        this.distance = distance;
        this.day = day;
    }

    public String getScheduledArrival() {
        return scheduledArrival;
    }

    public String getScheduledDeparture() {
        return scheduledDeparture;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getDistance() {
        return distance;
    }

    public String getDay() {
        return day;
    }
}
