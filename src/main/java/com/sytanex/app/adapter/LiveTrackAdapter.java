package com.sytanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.LiveTrackRowBinding;
import com.sytanex.app.models.LiveTrack;

import java.util.List;

/**
 * Lists the track points of a live train. A row's tooltip button shows the run's start date.
 */
public class LiveTrackAdapter extends RecyclerView.Adapter<LiveTrackViewHolder> {

    private List<LiveTrack> tracks;
    Context context;
    LiveTrackRowBinding binding;
    String startDate;
    int stationIndex;

    public LiveTrackAdapter(List<LiveTrack> tracks, Context context, String startDate, int stationIndex) {
        this.tracks = tracks;
        this.context = context;
        this.startDate = startDate;
        this.stationIndex = stationIndex;
    }

    @Override
    public LiveTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.live_track_row, parent, false);
        return  new LiveTrackViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(LiveTrackViewHolder holder, int position) {
        holder.binding.tooltipButton.start();
        holder.bind(tracks.get(position), holder.getAdapterPosition());

        // The listener reads startDate from the adapter, so every row's tooltip shows the same
        // date.
        holder.binding.tooltipButton.setOnClickListener(new ShowTooltipClickListener(this));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
