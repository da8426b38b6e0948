/*
 * Handles a row's availability button: it shows the progress view in place of the button, then
 * asks the adapter's fetcher for that train, passing the progress view and the row position.
 */
package com.sytanex.app.adapter;

import android.view.View;

class FetchAvailabilityClickListener implements View.OnClickListener {

    final AvailableTrainViewHolder holder;
    final AvailableTrainsAdapter adapter;

    FetchAvailabilityClickListener(AvailableTrainViewHolder holder, AvailableTrainsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.binding.progressView.setVisibility(View.VISIBLE);
        holder.binding.availabilityButton.setVisibility(View.GONE);

        this.holder.adapter.fetcher.fetchAvailability(holder.binding.progressView, holder.adapter.trains.get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }
}
