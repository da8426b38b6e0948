/*
 * Caches the views of one passenger_row: confirmation, booking and current status texts and the
 * SpinKitView loader, found once in the constructor so PassengerAdapter.onBindViewHolder can set
 * them on every rebind without searching the layout again.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.sytanex.app.R;

public class PassengerViewHolder extends RecyclerView.ViewHolder {

    public View view;
    final PassengerAdapter adapter;
    public TextView bookingStatusText;
    public TextView currentStatusText;
    public TextView confirmationText;
    public SpinKitView loader;

    public PassengerViewHolder(PassengerAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.view = view;

        this.confirmationText = view.findViewById(R.id.confirmation);
        this.bookingStatusText = view.findViewById(R.id.booking_status);
        this.currentStatusText = view.findViewById(R.id.current_status);
        this.loader = view.findViewById(R.id.loader1);
    }
}
