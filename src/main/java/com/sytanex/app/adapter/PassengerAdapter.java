/*
 * Shows one Passenger per RecyclerView row, filling PassengerViewHolder's cached views directly
 * without data binding. Each bind sets booking and current status and turns the confirmation
 * chance into a loader, NA, a coloured percentage or raw red text.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.models.Passenger;

import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {

    private final Context context;
    private List<Passenger> passengers;

    public PassengerAdapter(List<Passenger> passengers, Context context) {
        this.passengers = passengers;
        this.context = context;
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_row, parent, false);
        return  new PassengerViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        Passenger passenger = passengers.get(position);
        // A null chance shows the loader and no text, as a new row does, and "null" shows NA. Any
        // other value hides the loader.
        if(passenger.getConfirmationChance() != null) {
            if (!passenger.getConfirmationChance().equalsIgnoreCase("null")) {
                holder.loader.setVisibility(View.GONE);
                try {
                    // This first parse only tests that the chance is an integer; a non-numeric
                    // value throws and the catch shows it unchanged.
                    Integer.parseInt(passenger.getConfirmationChance());
                    holder.confirmationText.setText(passenger.getConfirmationChance() + "%");
                    // Colour bands: below 50 red, above 64 green, 50 to 64 yellow, so 42 shows 42%
                    // in red, 55% in yellow and 70% in green.
                    if(Integer.parseInt(passenger.getConfirmationChance()) < 50) {
                        holder.confirmationText.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                    }
                    else if(Integer.parseInt(passenger.getConfirmationChance()) > 64){
                        holder.confirmationText.setTextColor(ContextCompat.getColor(this.context, R.color.green));
                    }
                    else if(Integer.parseInt(passenger.getConfirmationChance()) >= 50 && Integer.parseInt(passenger.getConfirmationChance()) <= 64){
                        holder.confirmationText.setTextColor(ContextCompat.getColor(this.context, R.color.yellow));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    holder.confirmationText.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                    holder.confirmationText.setText(passenger.getConfirmationChance());
                }
            } else {
                holder.confirmationText.setText("NA");
            }
        } else {
            // Clearing matters because holders are reused and would otherwise keep a previous
            // passenger's percentage.
            holder.loader.setVisibility(View.VISIBLE);
            holder.confirmationText.setText("");
        }
        // Both status lines are set for every row, whatever the chance holds.
        holder.currentStatusText.setText(passenger.getCurrentStatus());
        holder.bookingStatusText.setText(passenger.getBookingStatus());
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }


}
