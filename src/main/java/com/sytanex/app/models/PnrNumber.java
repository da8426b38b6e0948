/*
 * Room entity for the PnrNumber table, one saved PNR per row; the number is the non-null primary
 * key, so saving the same PNR twice targets the same row.
 */
package com.sytanex.app.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "PnrNumber")
public class PnrNumber {
    @PrimaryKey
    @NonNull
    private String pnrNo;

    public PnrNumber(@NonNull String pnrNo) {
        this.pnrNo = pnrNo;
    }

    @NonNull
    public String getPnrNo() {
        return pnrNo;
    }
}
