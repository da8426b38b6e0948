/*
 * Pairs a class code with its availability text, each exposed under two getter names.
 */
package com.sytanex.app.models;

/**
 * One class of a train and whether it is available ("Y").
 */
public class AvailabilityItem {
    private String classCode;
    private String availability;

    public AvailabilityItem(String classCode, String availability) {
        this.classCode = classCode;
        this.availability = availability;
    }

    public String getClassCode() {
        return classCode;
    }

    /**
     * This returns the class code, since no separate class name is kept.
     */
    public String getClassName() {
        return classCode;
    }

    public String getAvailability() {
        return availability;
    }

    /**
     * This gives the same value as getAvailability.
     */
    public String getAvailable() {
        return availability;
    }
}
