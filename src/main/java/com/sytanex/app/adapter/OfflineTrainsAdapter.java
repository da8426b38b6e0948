/*
 * Supplies OfflineTrain rows to a RecyclerView: each new holder inflates findtrain_row_offline
 * through data binding, and binding a position hands that train to OfflineTrainViewHolder.bind.
 * The list and context are package-visible because the row's click listener reads them through the
 * holder, taking the train number at the clicked position and starting TrainDetailsActivity from
 * this context.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.OfflineTrainRowBinding;
import com.sytanex.app.models.OfflineTrain;

import java.util.List;

public class OfflineTrainsAdapter extends RecyclerView.Adapter<OfflineTrainViewHolder> {

    List<OfflineTrain> trains;
    Context context;
    OfflineTrainRowBinding binding;

    public OfflineTrainsAdapter(List<OfflineTrain> trains, Context context) {
        this.trains = trains;
        this.context = context;
    }

    @Override
    public OfflineTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.findtrain_row_offline, parent, false);
        return  new OfflineTrainViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(OfflineTrainViewHolder holder, int position) {
        holder.bind(trains.get(position));
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }
}
