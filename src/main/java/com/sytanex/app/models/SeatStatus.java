/*
 * Holds one date's seat status. Status and date are fixed at construction, while the prediction
 * can be replaced later; setPrediction and setPredictionPercentage write the same field, so the
 * last call wins.
 */
package com.sytanex.app.models;

/**
 * Seat status on one date, with the confirmation prediction (percentage text) once known.
 */
public class SeatStatus {
    private String status;
    private String date;
    private String prediction;

    public SeatStatus(String status, String date, String prediction) {
        this.status = status;
        this.date = date;
        this.prediction = prediction;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public void setPredictionPercentage(String predictionPercentage) {
        this.prediction = predictionPercentage;
    }
}
