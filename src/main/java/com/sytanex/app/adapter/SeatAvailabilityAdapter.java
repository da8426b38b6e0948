/*
 * Shows one SeatStatus per RecyclerView row with the cached views of SeatViewHolder: a formatted
 * date, the status text and an optional confirmation prediction whose colour depends on its value.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.SeatStatus;

import java.util.List;

public class SeatAvailabilityAdapter extends RecyclerView.Adapter<SeatViewHolder> {

    Context context;
    private List<SeatStatus> seats;

    public SeatAvailabilityAdapter(List<SeatStatus> seats, Context context) {
        this.seats = seats;
        this.context = context;
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seat_availability_row, parent, false);
        return  new SeatViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        SeatStatus seat = seats.get(position);
        holder.dateText.setText(AppUtils.formatDate(seat.getDate()));
        holder.statusText.setText(seat.getStatus());
        // A null prediction hides the line; otherwise it is made visible again, since a recycled
        // holder may have hidden it.
        if(seat.getPrediction() != null) {
            holder.predictionText.setVisibility(View.VISIBLE);
            // The text "null" in any case shows NA; any other value is read with Integer.parseInt
            // and so must be a plain integer string.
            if (!seat.getPrediction().equalsIgnoreCase("null")) {
                holder.predictionText.setText("CNF chance - " + seat.getPrediction() + "%");
                // Below 50 is red, above 64 green and 50 to 64 yellow, so 49 is red, 64 yellow and
                // 65 green, shown as CNF chance - 65%.
                if(Integer.parseInt(seat.getPrediction()) < 50) {
                    holder.predictionText.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                }
                else if(Integer.parseInt(seat.getPrediction()) > 64){
                    holder.predictionText.setTextColor(ContextCompat.getColor(this.context, R.color.green));
                }
                else if(Integer.parseInt(seat.getPrediction()) >= 50 && Integer.parseInt(seat.getPrediction()) <= 64){
                    holder.predictionText.setTextColor(ContextCompat.getColor(this.context, R.color.yellow));
                }
            } else {
                holder.predictionText.setText("NA");
            }
        } else {
            holder.predictionText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }
}
