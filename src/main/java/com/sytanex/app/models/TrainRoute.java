/*
 * Mutable holder for a train's number, name and stop list, filled through setNumber, setName and
 * setStops; getStops returns the very list it was given, so callers share it.
 */
package com.sytanex.app.models;

import java.util.List;

/**
 * A train's number, name and route stops.
 */
public class TrainRoute {
    private String trainNumber;
    private String trainName;
    private List<RouteStop> stops;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setNumber(String number) {
        this.trainNumber = number;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setName(String name) {
        this.trainName = name;
    }

    public List<RouteStop> getStops() {
        return stops;
    }

    public void setStops(List<RouteStop> stops) {
        this.stops = stops;
    }
}
