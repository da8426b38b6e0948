/*
 * Room entity for the OfflineDetailsBean table, with one row per stop of a train's timetable so
 * that routes can be read without the network. The constructor sets every column except slNo,
 * which Room fills on insert because autoGenerate is on. Getters expose the private columns, and
 * Room reads the public cStation fields directly because they have no getters. Every timetable
 * value, including seq and distance, is kept as text.
 */
package com.sytanex.app.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One stop of one train in OfflineDetailsBean. The c* fields are the stop; from* and to* are the
 * train's origin and terminus.
 */
@Entity(tableName = "OfflineDetailsBean")
public class OfflineTrain {
    @PrimaryKey(autoGenerate = true)
    private int slNo;
    private String trainNo;
    private String trainName;
    private String seq;
    private String arrivalTime;
    private String departureTime;
    private String distance;
    private String fromStation;
    private String fromStationCode;
    private String toStation;
    private String toStationCode;
    public String cStationCode;
    public String cStation;

    public OfflineTrain(String trainNo, String trainName, String seq, String cStationCode, String cStation, String arrivalTime, String departureTime, String distance, String fromStationCode, String fromStation, String toStationCode, String toStation) {
        this.trainNo = trainNo;
        this.trainName = trainName;
        this.seq = seq;
        this.cStationCode = cStationCode;
        this.cStation = cStation;
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.distance = distance;
        this.fromStationCode = fromStationCode;
        this.fromStation = fromStation;
        this.toStationCode = toStationCode;
        this.toStation = toStation;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getTrainNo() {
        return trainNo;
    }

    /**
     * Returns the same field as getTrainNo, for callers that use this name.
     */
    public String getTrainNumber() {
        return trainNo;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getSeq() {
        return seq;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationCode() {
        return toStationCode;
    }
}
