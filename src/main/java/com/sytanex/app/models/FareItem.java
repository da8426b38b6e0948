/*
 * Holds one train day from the check-seat reply as a code and a runs flag, with no getters.
 */
package com.sytanex.app.models;

/**
 * One entry of the check-seat reply's train days: code is the day, runs is the API's flag.
 */
public class FareItem {
    private String code;
    private String runs;

    public FareItem(String code, String runs) {
        this.code = code;
        this.runs = runs;
    }
}
