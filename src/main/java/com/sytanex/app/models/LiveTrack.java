/*
 * Holds one stop of a train's live run, with its scheduled and actual times, status, delay,
 * station and a link to its train. It is Serializable so a list of stops can go into an Intent
 * extra. Setters fill most fields and only some have getters. Two pairs of setters write the same
 * field, so a later call overwrites an earlier one.
 */
package com.sytanex.app.models;

import java.io.Serializable;

/**
 * One stop of a live run. A list of these is passed to TrackTrainActivity as the "Value" extra.
 */
public class LiveTrack implements Serializable {
    /**
     * hasDeparted is set but has no getter here.
     */
    private boolean hasDeparted;
    private boolean hasArrived;
    private String scheduledArrival;
    private String scheduledDeparture;
    private String actualArrival;
    private String actualDeparture;
    private String scheduledArrivalDate;
    private String status;
    private String day;
    private String lateMinutes;
    private String distance;
    private String stationCode;
    private String stationName;
    private boolean expanded;
    private boolean highlighted;
    private Train train;

    public void setHasDeparted(boolean hasDeparted) {
        this.hasDeparted = hasDeparted;
    }

    public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

    /**
     * The last stop the train has reached is the current station.
     */
    public boolean isCurrentStation() {
        // Only the arrival flag counts here; hasDeparted is not consulted.
        return hasArrived;
    }

    public String getScheduledArrival() {
        return scheduledArrival;
    }

    public void setScheduledArrival(String scheduledArrival) {
        this.scheduledArrival = scheduledArrival;
    }

    public String getScheduledDeparture() {
        return scheduledDeparture;
    }

    public void setScheduledDeparture(String scheduledDeparture) {
        this.scheduledDeparture = scheduledDeparture;
    }

    public String getActualArrival() {
        return actualArrival;
    }

    public void setActualArrival(String actualArrival) {
        this.actualArrival = actualArrival;
    }

    public String getActualDeparture() {
        return actualDeparture;
    }

    public void setActualDeparture(String actualDeparture) {
        this.actualDeparture = actualDeparture;
    }

    public void setScheduledArrivalDate(String scheduledArrivalDate) {
        this.scheduledArrivalDate = scheduledArrivalDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLateMinutes() {
        return lateMinutes;
    }

    public void setLateMinutes(String lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * setSelected and setExpanded both write expanded, and the later call wins.
     */
    public void setSelected(boolean selected) {
        this.expanded = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * isActive reads the flag that setHighlighted writes.
     */
    public boolean isActive() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * setTrainInfo and setTrainDetails both set the same train reference.
     */
    public void setTrainInfo(Train train) {
        this.train = train;
    }

    public void setTrainDetails(Train train) {
        this.train = train;
    }
}
