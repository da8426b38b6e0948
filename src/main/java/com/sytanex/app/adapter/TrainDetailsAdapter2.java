/*
 * RecyclerView adapter that shows a list of OfflineTrain rows, each inflated from
 * train_details_row with data binding. onCreateViewHolder hands off to createTrainHolder, which
 * inflates a new binding and wraps it in a TrainDetailsViewHolder2. onBindViewHolder casts the
 * holder back and passes that row's train to its bind method.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytanex.app.R;
import com.sytanex.app.databinding.TrainDetailsRowBinding;
import com.sytanex.app.models.OfflineTrain;

import java.util.List;

public class TrainDetailsAdapter2 extends Adapter {
    Context context;
    /**
     * Overwritten by every createTrainHolder call, so it refers only to the most recently inflated
     * row's binding, not to one binding per row.
     */
    TrainDetailsRowBinding binding;
    private List<OfflineTrain> trains;

    public TrainDetailsAdapter2(List<OfflineTrain> trains, Context ctx) {
        this.trains = trains;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrainHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTrainRow((TrainDetailsViewHolder2) holder, position);
    }

    public void bindTrainRow(TrainDetailsViewHolder2 holder, int position) {
        holder.bind(trains.get(position), holder.getAdapterPosition());
    }

    public TrainDetailsViewHolder2 createTrainHolder(ViewGroup parent, int viewType) {
        binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_details_row, parent, false);

        return new TrainDetailsViewHolder2(this, binding);
    }
}
