/*
 * Holds the binding of one offline-train row; the constructor attaches an
 * OfflineTrainClickListener to the row root once, and bind only swaps the OfflineTrain in binding
 * variable 1.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;

import com.sytanex.app.databinding.OfflineTrainRowBinding;
import com.sytanex.app.models.OfflineTrain;

public class OfflineTrainViewHolder extends RecyclerView.ViewHolder {
    OfflineTrainRowBinding binding;
    final OfflineTrainsAdapter adapter;

    public OfflineTrainViewHolder(OfflineTrainsAdapter adapter, OfflineTrainRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

        // Attached once per holder; rebinding needs no new listener because the listener finds the
        // train at click time.
        this.binding.getRoot().setOnClickListener(new OfflineTrainClickListener(this, adapter));
    }

    public void bind(OfflineTrain train) {
        binding.setVariable(1, train);
    }
}
