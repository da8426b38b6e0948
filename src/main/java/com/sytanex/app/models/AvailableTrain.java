/*
 * Holds one train from the between-stations search, with its route ends, times and journey date.
 * It is Serializable, so it can be passed as a whole between screens. The availability text, fare
 * and related flags start unset and are written later through their setters, once per-train
 * lookups finish.
 */
package com.sytanex.app.models;

import java.io.Serializable;
import java.util.List;

/**
 * One train of the between-stations search, with the availability text and fare filled in later.
 */
public class AvailableTrain implements Serializable {
    private String trainNumber;
    private String trainName;
    private String fromStationCode;
    private String fromStationName;
    private String toStationCode;
    private String toStationName;
    private String departureTime;
    private String arrivalTime;
    private String journeyDate;
    /**
     * The running days are kept with no getter here and travel with the object when it is
     * serialised.
     */
    private List<TrainDayRun> days;
    /**
     * The selected flag is set from outside and has no getter in this class.
     */
    private boolean selected;
    /**
     * availabilityCode starts null until setAvailability writes it.
     */
    private String availabilityCode;
    private String fare;
    /**
     * The fare-unavailable flag is set by its setter and has no getter here.
     */
    private boolean fareUnavailable;
    private boolean chargeable;

    public String getTrainNumber() {
        return trainNumber;
    }

    /**
     * Writes trainNumber, read back by getTrainNumber.
     */
    public void setNumber(String number) {
        this.trainNumber = number;
    }

    public String getTrainName() {
        return trainName;
    }

    /**
     * Writes trainName, read back by getTrainName.
     */
    public void setName(String name) {
        this.trainName = name;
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

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public void setDays(List<TrainDayRun> days) {
        this.days = days;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAvailabilityCode() {
        return availabilityCode;
    }

    /**
     * The availability text is stored as availabilityCode and read back by getAvailabilityCode.
     */
    public void setAvailability(String availability) {
        this.availabilityCode = availability;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setFareUnavailable(boolean fareUnavailable) {
        this.fareUnavailable = fareUnavailable;
    }

    /**
     * Nothing sets this, so every train is queried for the first class code.
     */
    public boolean isChargeable() {
        return chargeable;
    }
}
