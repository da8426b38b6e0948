/*
 * Serializable value for one passenger row of a PNR reply, so that a PnrData holding a list of
 * them can travel inside an Intent extra. Only the prediction can change after construction:
 * setPrediction writes it and getConfirmationChance returns it.
 */
package com.sytanex.app.models;

import java.io.Serializable;

/**
 * One passenger of a PNR, with the confirmation chance once predicted.
 */
public class Passenger implements Serializable {
    private String number;
    private String bookingStatus;
    private String currentStatus;
    private String prediction;

    public Passenger(String number, String bookingStatus, String currentStatus, String prediction) {
        this.number = number;
        this.bookingStatus = bookingStatus;
        this.currentStatus = currentStatus;
        this.prediction = prediction;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getConfirmationChance() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }
}
