/*
 * Room entity keyed by code, so two rows with the same code are one row. The name may be null,
 * while the code must not be. getCode and getStationCode return the same value, and toString
 * returns only the name.
 */
package com.sytanex.app.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One row of StaionCodeBean. Train suggestions reuse it with the train name as name and the train
 * number as code.
 */
@Entity(tableName = "StaionCodeBean")
public class Station {
    private String name;
    @PrimaryKey
    @NonNull
    private String code;

    public Station(String name, @NonNull String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getStationCode() {
        return code;
    }

    /**
     * The text a suggestion list puts into its field when the item is picked.
     */
    @Override
    public String toString() {
        return name;
    }
}
