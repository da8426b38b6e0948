/*
 * Supplies AvailableTrain rows to a RecyclerView. Each new holder inflates available_trains_row
 * through data binding, and AvailableTrainViewHolder attaches the row's click listeners once;
 * binding a position then passes that list entry to the holder's bind. Those listeners reach back
 * through the holder for this adapter's list, context and fetcher, so all three must stay set
 * while rows are on screen.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.AvailableTrainRowBinding;
import com.sytanex.app.models.AvailabilityFetcher;
import com.sytanex.app.models.AvailableTrain;

import java.util.List;

public class AvailableTrainsAdapter extends RecyclerView.Adapter<AvailableTrainViewHolder> {

    List<AvailableTrain> trains;
    Context context;
    AvailableTrainRowBinding binding;
    AvailabilityFetcher fetcher;
    /**
     * Static, so one value is shared by every adapter instance; bind puts it before the code with
     * a dash, so prefix P and code 12 read P-12.
     */
    public static String codePrefix;

    public AvailableTrainsAdapter(List<AvailableTrain> trains, AvailabilityFetcher fetcher, Context context) {
        this.fetcher = fetcher;
        this.trains = trains;
        this.context = context;
    }

    @Override
    public AvailableTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.available_trains_row, parent, false);
        return  new AvailableTrainViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(AvailableTrainViewHolder holder, int position) {
        holder.bind(trains.get(position));
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }
}
