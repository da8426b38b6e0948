/*
 * Binds one LiveStation row: the station goes into binding variable 5 for the layout, and
 * AppUtils.getTrainStatus turns its scheduled and actual times into the status label.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;

import com.sytanex.app.R;
import com.sytanex.app.databinding.LiveStationRowBinding;
import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.LiveStation;

public class LiveStationViewHolder extends RecyclerView.ViewHolder {
    LiveStationRowBinding binding;
    final LiveStationsAdapter adapter;

    public LiveStationViewHolder(LiveStationsAdapter adapter, LiveStationRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(LiveStation station, int pos) {
        binding.setVariable(5, station);
        String type = AppUtils.getTrainStatus(station.getScheduledTime(), station.getActualTime());
        // Only the label Delay, in any letter case, gets a red background; every other label gets
        // green, which also overwrites the colour a recycled row had.
        if(type.equalsIgnoreCase("Delay")) {
            binding.statusText.setBackgroundResource(R.color.red);
        }
        else {
            binding.statusText.setBackgroundResource(R.color.green);
        }
        binding.statusText.setText(type);
    }
}
