/*
 * Caches the date, status and prediction text views of one seat_availability_row, looked up once
 * here so SeatAvailabilityAdapter can fill them on each rebind.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sytanex.app.R;

public class SeatViewHolder extends RecyclerView.ViewHolder {

    public View view;
    final SeatAvailabilityAdapter adapter;
    public TextView dateText;
    public TextView statusText;
    public TextView predictionText;

    public SeatViewHolder(SeatAvailabilityAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.view = view;

        this.dateText = view.findViewById(R.id.date);
        this.statusText = view.findViewById(R.id.status);
        this.predictionText = view.findViewById(R.id.prediction);
    }
}
