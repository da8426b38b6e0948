/*
 * Supplies RouteStop rows to a RecyclerView for a train's route: each new holder inflates
 * train_details_row_online through data binding into a TrainDetailsRowBinding2, and binding a
 * position hands that stop to TrainDetailsViewHolder.bind, which only sets it on the layout. The
 * stops are the caller's list, held by reference.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.TrainDetailsRowBinding2;
import com.sytanex.app.models.RouteStop;

import java.util.List;

public class TrainDetailsAdapter extends RecyclerView.Adapter<TrainDetailsViewHolder> {

    Context context;
    private List<RouteStop> trains;
    /**
     * Refers to the latest inflated row's binding only; holders use their own.
     */
    TrainDetailsRowBinding2 binding;

    public TrainDetailsAdapter(List<RouteStop> trains, Context context) {
        this.trains = trains;
        this.context = context;
    }

    @Override
    public TrainDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.train_details_row_online, parent, false);
        return  new TrainDetailsViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(TrainDetailsViewHolder holder, int position) {
        // The second argument comes from the holder's getAdapterPosition(), and bind ignores it.
        holder.bind(trains.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }
}
