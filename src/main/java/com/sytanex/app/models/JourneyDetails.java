/*
 * Holds what the seat-availability screen shows for one train between two stations: the names and
 * codes, the class and date asked for, the train's classes, the per-date statuses and the fares.
 * Every field starts null and is filled through its setter. Several values are kept without a
 * getter in this class.
 */
package com.sytanex.app.models;

import java.util.List;

/**
 * The seat-availability screen: one train between two stations, the class and journey date asked
 * for, the train's classes and the status per date.
 */
public class JourneyDetails {
    private String trainNumber;
    private String trainName;
    private String fromStationCode;
    private String fromStationName;
    private String toStationCode;
    private String toStationName;
    private String className;
    private String journeyDate;
    /**
     * The formatted date is stored with no getter here.
     */
    private String formattedDate;
    private List<AvailabilityItem> trainClasses;
    private List<SeatStatus> seatStatuses;
    /**
     * The fares are a list of FareItem, set by setFares and with no getter here.
     */
    private List<FareItem> fares;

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

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * The journey date asked for, in the API format.
     */
    public String getDate() {
        return journeyDate;
    }

    /**
     * Sets the value that getDate returns.
     */
    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    /**
     * Returns the list given to setTrainClasses; it is null until that is called.
     */
    public List<AvailabilityItem> getClasses() {
        return trainClasses;
    }

    public void setTrainClasses(List<AvailabilityItem> trainClasses) {
        this.trainClasses = trainClasses;
    }

    /**
     * This list has the type AppUtils.formatSeatStatus takes, which picks the entry whose date
     * matches the journey date.
     */
    public List<SeatStatus> getSeatStatuses() {
        return seatStatuses;
    }

    public void setSeatStatuses(List<SeatStatus> seatStatuses) {
        this.seatStatuses = seatStatuses;
    }

    public void setFares(List<FareItem> fares) {
        this.fares = fares;
    }
}
