/*
 * Holds one inflated train_details_row binding. bind sets the layout variable with id 6 to the
 * given OfflineTrain, so the row's bound views show that train; the position argument is not used.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.sytanex.app.databinding.TrainDetailsRowBinding;
import com.sytanex.app.models.OfflineTrain;

public class TrainDetailsViewHolder2 extends ViewHolder {
    TrainDetailsRowBinding binding;
    final TrainDetailsAdapter2 adapter;

    public TrainDetailsViewHolder2(TrainDetailsAdapter2 adapter, TrainDetailsRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(OfflineTrain train, int position) {
        binding.setVariable(6, train);
    }

}
