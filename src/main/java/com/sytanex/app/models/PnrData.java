/*
 * Mutable, Serializable bean for a PNR status reply: a parser fills it through setters, and the
 * whole object, passenger list included, is serialized into an Intent. Several setters are named
 * differently from their getters (setFromStationName fills getFromStation, setToStationName fills
 * getToStation, setDateOfJourney fills getJourneyDate), so callers must pair them by field, not by
 * name. chartPrepared stays false until it is set.
 */
package com.sytanex.app.models;

import java.io.Serializable;
import java.util.List;

/**
 * A PNR status reply, passed to PnrStatusActivity as the "Data" extra.
 */
public class PnrData implements Serializable {
    private String trainNumber;
    private String trainName;
    private String fromStationCode;
    private String fromStation;
    private String toStationCode;
    private String toStation;
    private String journeyDate;
    private String journeyClass;
    private boolean chartPrepared;
    /**
     * setPassengers stores the given list itself, so later changes to the caller's list show here;
     * serializing needs that list and every Passenger in it to be Serializable.
     */
    private List<Passenger> passengers;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStation = fromStationName;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStationName(String toStationName) {
        this.toStation = toStationName;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    /**
     * Stores the date text as received; no format is checked here.
     */
    public void setDateOfJourney(String dateOfJourney) {
        this.journeyDate = dateOfJourney;
    }

    public String getJourneyClass() {
        return journeyClass;
    }

    public void setJourneyClass(String journeyClass) {
        this.journeyClass = journeyClass;
    }

    public boolean isChartPrepared() {
        return chartPrepared;
    }

    public void setChartPrepared(boolean chartPrepared) {
        this.chartPrepared = chartPrepared;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }
}
