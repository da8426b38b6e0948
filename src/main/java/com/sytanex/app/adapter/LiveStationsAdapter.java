/*
 * Supplies LiveStation rows to a RecyclerView: each new holder inflates live_statio_row through
 * data binding, and binding a position passes that station to LiveStationViewHolder.bind, which
 * sets the status text and colour. The list is the caller's own, taken by reference, so later
 * edits to it appear only once the caller notifies the adapter.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.LiveStationRowBinding;
import com.sytanex.app.models.LiveStation;

import java.util.List;

public class LiveStationsAdapter extends RecyclerView.Adapter<LiveStationViewHolder> {

    private List<LiveStation> stations;
    Context context;
    /**
     * Keeps only the binding of the latest inflated row; each holder keeps its own.
     */
    LiveStationRowBinding binding;

    public LiveStationsAdapter(List<LiveStation> stations, Context context) {
        this.stations = stations;
        this.context = context;
    }

    @Override
    public LiveStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.live_statio_row, parent, false);
        return  new LiveStationViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(LiveStationViewHolder holder, int position) {
        // The position from the holder's getAdapterPosition() is passed along, but bind does not use it.
        holder.bind(stations.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }
}
