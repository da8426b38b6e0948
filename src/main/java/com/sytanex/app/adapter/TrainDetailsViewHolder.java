/*
 * Wraps the binding of one route-stop row; the binding root becomes the holder's itemView, and
 * bind only hands the RouteStop to the layout, whose expressions render it.
 */
package com.sytanex.app.adapter;

import android.support.v7.widget.RecyclerView;

import com.sytanex.app.databinding.TrainDetailsRowBinding2;
import com.sytanex.app.models.RouteStop;

public class TrainDetailsViewHolder extends RecyclerView.ViewHolder {
    TrainDetailsRowBinding2 binding;
    final TrainDetailsAdapter adapter;

    public TrainDetailsViewHolder(TrainDetailsAdapter adapter, TrainDetailsRowBinding2 binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(RouteStop routeStop, int pos) {
        // 6 is the binding variable id of the row item
        binding.setVariable(6, routeStop);
    }
}
