/*
 * Serializable bean for a running train, filled by setters whose names differ from the getters:
 * setNumber fills getTrainNumber, setName fills both getName and getTrainName, and setSource and
 * setDestination fill getFromStation and getToStation. Every value, startDate included, is kept as
 * text.
 */
package com.sytanex.app.models;

import java.io.Serializable;

/**
 * The train of a live run, passed to TrackTrainActivity as the "trinDetails" extra.
 */
public class Train implements Serializable {
    private String trainNumber;
    private String trainName;
    private String position;
    private String fromStation;
    private String toStation;
    private String startDate;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setNumber(String number) {
        this.trainNumber = number;
    }

    public String getName() {
        return trainName;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setName(String name) {
        this.trainName = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setSource(String source) {
        this.fromStation = source;
    }

    public String getToStation() {
        return toStation;
    }

    public void setDestination(String destination) {
        this.toStation = destination;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
