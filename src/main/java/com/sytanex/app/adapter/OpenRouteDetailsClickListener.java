/*
 * Handles the route button of an available-train row: it calls AvailableTrainsWithFareActivity's
 * static dismissProgress, then starts TrainRouteDetailsActivity with the clicked row's train
 * number under TRAINNO.
 */
package com.sytanex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytanex.app.AvailableTrainsWithFareActivity;
import com.sytanex.app.TrainRouteDetailsActivity;

class OpenRouteDetailsClickListener implements View.OnClickListener {

    final AvailableTrainViewHolder holder;
    final AvailableTrainsAdapter adapter;

    OpenRouteDetailsClickListener(AvailableTrainViewHolder holder, AvailableTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        AvailableTrainsWithFareActivity.dismissProgress();
        Intent intent = new Intent(this.holder.adapter.context, TrainRouteDetailsActivity.class);
        // The train is looked up by the holder's adapter position at click time, so a recycled
        // holder reports the row it currently shows.
        intent.putExtra("TRAINNO", this.holder.adapter.trains.get(this.holder.getAdapterPosition()).getTrainNumber());
        this.holder.adapter.context.startActivity(intent);
    }
}
